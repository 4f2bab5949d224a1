/*
 * Runs work on the Android main thread through one lazily created Handler on the main Looper,
 * inline when already there, otherwise queued, with delayed posts supported.
 */
package com.cs.bd.jaltanor.util.kit

import android.os.Handler
import android.os.Looper

object MainThreadKit {

    val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    fun runOnMainThread(block: () -> Unit) {
        // 已经是主线程，直接执行
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            handler.post { block() }
        }
    }

    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

}
