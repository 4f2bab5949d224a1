/*
 * Hides the activity's content container when invoked, by calling setGone(true).
 */
package com.cs.bd.jaltanor.func.album

import app.ui.util.setGone

class CameraDemoFirstShowAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.flContent.setGone(true)
    }
}
