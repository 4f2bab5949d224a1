/*
 * Hides the activity's content container when invoked, with the same effect as the first-show
 * action.
 */
package com.cs.bd.jaltanor.func.album

import app.ui.util.setGone

class CameraDemoSecondShowAction(private val activity: AlbumActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.flContent.setGone(true)
    }
}
