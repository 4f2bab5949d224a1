/*
 * When invoked, reports a non-null Uri through onPicked and otherwise calls onCancelled; a null
 * listener makes it do nothing.
 */
package com.cs.bd.jaltanor.util

import android.net.Uri
import app.log.PickResultCallback

/**
 * 拾取成功/取消的回调
 */
class SharePathAction(private val finalUri: Uri?, private val listener: PickResultCallback?) :
    () -> Unit {
    override fun invoke() {
        finalUri?.let {
            listener?.onPicked(it)
        } ?: listener?.onCancelled()
    }
}
