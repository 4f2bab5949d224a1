/*
 * Helpers that choose a thread by comparing the current thread with the main looper's thread.
 * runOnIO and runOnMain run the block inline when already on the right side, and otherwise launch
 * a coroutine.
 */
package com.bytedance.msdk.adapter.common

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@JvmField
val mainHandler = Handler(Looper.getMainLooper())

fun isOnMainThread(): Boolean {
    return Thread.currentThread() == mainHandler.looper.thread
}

/**
 * A delay of 0 or less posts at once.
 */
fun postToMain(runnable: Runnable, delay: Long = 0) {
    if (delay > 0) {
        mainHandler.postDelayed(runnable, delay)
    } else {
        mainHandler.post(runnable)
    }
}

fun runOnIO(block : () -> Unit) {
    if (isOnMainThread()) {
        CoroutineScope(Dispatchers.IO).launch {
            block()
        }
    } else {
        block()
    }
}

fun runOnMain(block : () -> Unit) {
    if (isOnMainThread()) {
        block()
    } else {
        CoroutineScope(Dispatchers.Main).launch {
            block()
        }
    }
}
