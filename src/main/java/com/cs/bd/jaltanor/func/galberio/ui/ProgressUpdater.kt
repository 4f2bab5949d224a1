/*
 * Writes a playback position in milliseconds into the view model's endTime, widening the Int to a
 * Long.
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class ProgressUpdater(
    private val activity: VideoEditorActivity,
    private val currentPosition: Int,
) {
    suspend operator fun invoke() {
        activity.videoEditorViewModel.endTime.value =
            currentPosition.toLong()
    }
}
