/*
 * Turns range-seek-bar events into trim bounds and playback state on the editor activity. Every
 * event first stores both thumbs as absolute positions in leftProgress and rightProgress. The
 * action code then decides what happens next: refresh playback, seek to the start of the range,
 * preview the dragged thumb, or only mark seeking. The seeking and wasPlaying flags it sets are
 * shared with the activity's updatePlayback.
 */
package app.galberio.editor.ui;

import android.media.MediaPlayer;

import app.logging.Logger2;

import com.cs.bd.jaltanor.func.galberio.third_party.view.RangeSeekBar;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.SeekBarProgressLabel;
import com.cs.bd.jaltanor.func.galberio.ui.SeekBarProgressLabelAlt;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarChangeListener implements RangeSeekBar.OnRangeChangedListener {
    public final VideoEditorActivity this$0;

    public SeekBarChangeListener(VideoEditorActivity videoEditorActivity) {
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void onRangeChanged(RangeSeekBar rangeSeekBar, long start, long end, int action, boolean fromUser, RangeSeekBar.Thumb thumb) {
        VideoEditorActivity videoEditorActivity = this.this$0;
        int requestCode = VideoEditorActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(videoEditorActivity, "this$0");
        // Thumb values are relative to offset. For example, offset 2000 and start 500 give
        // leftProgress 2500.
        videoEditorActivity.leftProgress = videoEditorActivity.offset + start;
        // For example, offset 2000 and end 8000 give rightProgress 10000.
        videoEditorActivity.rightProgress = videoEditorActivity.offset + end;
        // Action 0 clears seeking and refreshes playback. Action 1 seeks to leftProgress. Action 2
        // seeks to the moved thumb. Any other value only sets seeking.
        if (action == 0) {
            // Action 0 ends a seek: both flags are cleared before updatePlayback runs, so that
            // call sees the seek as finished.
            videoEditorActivity.seeking = false;
            videoEditorActivity.wasPlaying = false;
            videoEditorActivity.updatePlayback();
        } else if (action != 1) {
            if (action != 2) {
                videoEditorActivity.seeking = true;
                return;
            }
            // Action 2 sets wasPlaying true while seeking, unlike action 1, which clears it.
            videoEditorActivity.seeking = true;
            videoEditorActivity.wasPlaying = true;
            MediaPlayer mediaPlayer = videoEditorActivity.mediaPlayer;
            if (mediaPlayer != null) {
                // The parameter end is reused as the seek target. The MIN thumb previews leftProgress
                // and any other thumb previews rightProgress.
                if (thumb == RangeSeekBar.Thumb.MIN) {
                    end = videoEditorActivity.leftProgress;
                } else {
                    end = videoEditorActivity.rightProgress;
                }
                // The long target is narrowed to int because seekTo takes milliseconds as an int.
                // With the example above, a MIN thumb seeks to 2500 and a MAX thumb to 10000.
                mediaPlayer.seekTo((int) end);
                Logger2.Companion.debug("VideoEditor_Video-Indicator: Action-Down", null, new SeekBarProgressLabel(videoEditorActivity));
                return;
            }
            // A null mediaPlayer throws UninitializedPropertyAccessException naming mediaPlayer,
            // so no seek or log happens.
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        } else {
            videoEditorActivity.seeking = true;
            videoEditorActivity.wasPlaying = false;
            MediaPlayer mediaPlayer2 = videoEditorActivity.mediaPlayer;
            if (mediaPlayer2 != null) {
                // Action 1 always seeks to leftProgress, whichever thumb moved.
                mediaPlayer2.seekTo((int) videoEditorActivity.leftProgress);
                Logger2.Companion.debug("VideoEditor_Video-Indicator: Action-Up", null, new SeekBarProgressLabelAlt(videoEditorActivity));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
    }
}
