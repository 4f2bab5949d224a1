/*
 * Keeps tasks apart from the host: it exposes the context, lifecycle, resume and running state,
 * three view containers and a few host actions. SkeletonTransition reads its containers from here
 * when it is built.
 */
package app.editor.task

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import java.io.File

/**
 * 将任务能操作的控件和生命周期接口隔离
 */
interface AttachView {
    val context: Context
    val lifecycleOwner: LifecycleOwner
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("isHostResumed") // Activity.isResumed() is final
    val isResumed: Boolean
    val isRunning: Boolean
    val upperContainer: ViewGroup
    val fadeContainer: ViewGroup
    val lowerContainer: ViewGroup

    fun writeToFile(file: File, value: String)
    fun requestWithCallback(flag: Boolean, time: Long?, callback: () -> Unit)
    fun setSkeletonEnabled(enabled: Boolean)
    fun close()
}
