/*
 * Runs the hair editor for the demo guide, acting as the AttachView host that supplies containers,
 * context and lifecycle to the editor navigation. onCreate reads the picture path and card item
 * from the intent, resets FunctionManager, stores the picture as the "ArgsPicture" parameter, then
 * registers and looks up a HairResultHandler under "FuncHair". onDestroy resets FunctionManager
 * again and clears the editor temp directory off the main thread.
 */
package com.cs.bd.jaltanor.func.demo.ui

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.cs.bd.jaltanor.data.bean.CardItemInfo
import com.cs.bd.jaltanor.databinding.ActivityEditorBinding
import app.editor.navigation.EditorResources
import app.editor.navigation.FilterHistory
import app.editor.navigation.NavigationManager as FunctionManager
import app.editor.task.AttachView
import com.cs.bd.jaltanor.uiBase.BaseActivity
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DemoHairActivity : BaseActivity(), AttachView {

    private val viewBindingLazy = lazy { ActivityEditorBinding.inflate(layoutInflater) }

    /**
     * Backs isRunning and is changed only through setSkeletonEnabled, so the host reports running
     * until the editor turns the skeleton off.
     */
    private var ready = true

    private var imagePath: String? = null
    var cardItem: CardItemInfo? = null

    /**
     * Being lazy, the handler reads cardItem on first access, which comes after onCreate has
     * filled it from the intent; an earlier access would pass null.
     */
    private val hairFunctionLazy = lazy { HairResultHandler(this, cardItem) }

    override val isRunning: Boolean
        get() = ready

    fun getViewBinding() = viewBindingLazy.value

    override fun close() = finish()

    override fun setSkeletonEnabled(enable: Boolean) {
        ready = enable
    }

    /**
     * Back presses are ignored, so the screen closes only through finish calls such as close().
     */
    override fun onBackPressed() = Unit

    override fun writeToFile(file: File, shareType: String) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)

        intent?.let { intent ->
            imagePath = intent.getStringExtra("FROM_IMAGE")
            cardItem = intent.getParcelableExtra("FROM_DATA")
        }

        FunctionManager.reset()
        // A missing "FROM_IMAGE" extra is passed on as an empty path rather than null.
        FunctionManager.putParam("ArgsPicture", FilterHistory(imagePath ?: ""))
        FunctionManager.registerFunction("FuncHair", hairFunctionLazy.value)
        FunctionManager["FuncHair"]
    }

    override val fadeContainer: ViewGroup get() {
        return getViewBinding().flTitleContainer
    }

    override val lowerContainer: ViewGroup get() {
        return getViewBinding().flFunctionContainer
    }

    override val upperContainer: ViewGroup get() {
        return getViewBinding().flPreviewContainer
    }

    override val context: Context
        get() = this@DemoHairActivity

    override val lifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The getter is emitted under a different JVM name so it does not clash with the Activity
     * method, and it reports false whatever the lifecycle state.
     */
    @Suppress("INAPPLICABLE_JVM_NAME") @get:JvmName("isHostResumed") // Activity.isResumed() is final
    override val isResumed: Boolean
        get() = false

    override fun onDestroy() {
        super.onDestroy()

        FunctionManager.reset()
        // This scope is not tied to the activity, so the cleanup still runs after the activity is
        // destroyed; only direct children of the temp directory are deleted.
        CoroutineScope(Dispatchers.IO).launch {
            val tempDir = File(EditorResources.getTempDirectory())
            if (tempDir.exists() && tempDir.isDirectory) {
                // listFiles returns null on an I/O error, in which case nothing is deleted.
                tempDir.listFiles()?.let {
                    // Stops at the first file that cannot be deleted.
                    for (file in it) {
                        if (!file.delete()) break
                    }
                }
            }
        }
    }

    /**
     * Passes the loading request straight to BaseActivity.showLoading.
     */
    override fun requestWithCallback(
        skeletonEnable: Boolean,
        adDelay: Long?,
        callback: () -> Unit
    ) =
        showLoading(skeletonEnable, adDelay, callback)
}
