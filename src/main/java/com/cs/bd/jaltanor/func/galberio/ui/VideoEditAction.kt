/*
 * Invoking this action launches the activity's compressVideo on the IO dispatcher, within the
 * activity's lifecycle scope.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoEditAction(private val activity: VideoEditorActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            activity.compressVideo()
        }
    }
}
