/*
 * Invoking this action posts a HideProgressRunnable for the activity onto the UI thread.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import app.galberio.editor.ui.HideProgressRunnable

class VideoEditHideAction(private val activity: VideoEditorActivity) : () -> Unit {

    override fun invoke() {
        activity.runOnUiThread(HideProgressRunnable(activity))
    }
}
