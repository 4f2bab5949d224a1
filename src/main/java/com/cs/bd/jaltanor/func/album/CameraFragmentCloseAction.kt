/*
 * On close, finishes the whole activity when it was opened camera-first; otherwise it only hides
 * the content container.
 */
package com.cs.bd.jaltanor.func.album

import app.ui.util.setGone

class CameraFragmentCloseAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        if (activity.cameraFirst) {
            activity.finish()
        } else {
            activity.binding.flContent.setGone(true)
        }
    }
}
