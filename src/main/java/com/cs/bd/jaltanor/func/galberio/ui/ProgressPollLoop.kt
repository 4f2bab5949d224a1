/*
 * Polls the media player's position about every 500 ms in an endless loop, handing each reading to
 * ProgressUpdater on the main thread. It stops only when the calling coroutine is cancelled or a
 * call throws.
 */
package com.cs.bd.jaltanor.func.galberio.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ProgressPollLoop(private val activity: VideoEditorActivity) {
    suspend operator fun invoke() {
        while (true) {
            val currentPosition = activity.mediaPlayer.currentPosition
            withContext(Dispatchers.Main) {
                ProgressUpdater(activity, currentPosition)()
            }
            delay(500)
        }
    }
}
