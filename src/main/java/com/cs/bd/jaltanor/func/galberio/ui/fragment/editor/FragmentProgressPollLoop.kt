package com.cs.bd.jaltanor.func.galberio.ui.fragment.editor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The trim screen's playback clock: twice a second the player position goes to the view model's
 * endTime (shown by DurationObserver), until the launching scope is cancelled.
 */
class FragmentProgressPollLoop(private val fragment: VideoEditorFragment) {
    suspend operator fun invoke() {
        while (true) {
            val currentPosition = fragment.mediaPlayer.currentPosition
            withContext(Dispatchers.Main) {
                fragment.videoEditorViewModel.endTime.value = currentPosition.toLong()
            }
            delay(500)
        }
    }
}
