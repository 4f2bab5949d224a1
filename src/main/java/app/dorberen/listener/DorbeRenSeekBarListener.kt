/*
 * Turns a seek-bar drag into a seek in the function's video. The seeking flag is set while the
 * drag lasts. On release, the bar's percent progress becomes a position within the duration. That
 * position is posted to the view model and, if the player has started, applied to the media
 * player.
 */
package app.dorberen.listener

import android.widget.SeekBar
import app.editor.listener.VideoPlayer
import app.galberio.state.VideoScheduleInfo
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction

class DorbeRenSeekBarListener(private val function: DorbeRenFunction) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        function.seeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Progress is read from the binding's sbVideo, not from the seekBar argument.
        val progress = function.functionBinding.sbVideo.progress
        val videoScheduleInfo = function.mViewModel.progress.value
        if (videoScheduleInfo != null) {
            val duration = videoScheduleInfo.duration
            // Progress is treated as a percent: duration 20000 with progress 25 gives 20000 * 0.25
            // = 5000.
            val seekToPosition = (duration * (progress / 100f)).toInt()
            function.mViewModel.progress.postValue(VideoScheduleInfo(seekToPosition, duration))
            val playerWrapper = function.player.controller.playerWrapper
            // A playing or paused player is moved; one not yet started keeps its place.
            if (playerWrapper.isPlaying() || playerWrapper.state == VideoPlayer.STATE_PAUSED) {
                playerWrapper.mediaPlayer.seekTo(seekToPosition)
            }
            // Loading is posted whenever a duration is known, even when the player was not moved.
            function.mViewModel.loading.postValue(true)
        }
        // Cleared outside the null check, so the flag does not stay set when no progress info
        // exists.
        function.seeking = false
    }
}
