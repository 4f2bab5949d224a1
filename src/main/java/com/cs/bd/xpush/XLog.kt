package com.cs.bd.xpush

import android.util.Log

/** Log of the push module. */
object XLog {
    private const val TAG = "XPush"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }
}
