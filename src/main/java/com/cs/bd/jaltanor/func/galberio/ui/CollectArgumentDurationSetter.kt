/*
 * Stores a video duration in the view model's startTime value, on the main thread where
 * CollectArgumentDurationLoader calls it.
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class CollectArgumentDurationSetter(
    private val activity: VideoEditorActivity,
    private val duration: Long,
) {
    suspend operator fun invoke() {
        activity.videoEditorViewModel.startTime.value = duration
    }
}
