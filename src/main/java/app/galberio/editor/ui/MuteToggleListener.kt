/*
 * Toggles the video editor's mute state on each click by flipping the activity's flag, swapping
 * the icon and setting the player volume. The activity's flag is the only state this listener
 * reads.
 */
package app.galberio.editor.ui

import android.media.AudioManager
import android.view.View
import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity
import com.jaltanor.editor.R

class MuteToggleListener(val activity: VideoEditorActivity,
                               val binding: ActivityVideoEditorBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The flag is read before it is flipped, so it decides which branch runs.
        if (activity.isMuted) {
            activity.isMuted = false
            binding.backIcon.setImageResource(R.mipmap.ic_video_editor_mute_off)
            // Unmuting restores full player gain on the media stream, for both channels.
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
            activity.mediaPlayer.setVolume(1f, 1f)
        } else {
            activity.isMuted = true
            binding.backIcon.setImageResource(R.mipmap.ic_video_editor_mute_on)
            // Muting only zeroes the gain; playback continues and the stream type is left as it
            // is.
            activity.mediaPlayer.setVolume(0f, 0f)
        }
    }
}
