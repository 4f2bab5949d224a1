/*
 * Turns range seek bar changes into absolute trim positions on the editor fragment and drives the
 * player from them. The bar reports start and end relative to the fragment's scrollOffset, and the
 * sums are stored as leftProgress and rightProgress on every call. The userScrolling flag set here
 * is what SeekCompleteListener checks before resuming playback.
 */
package app.editor.animation;

import android.media.MediaPlayer;

import app.logging.Logger2;

import com.cs.bd.jaltanor.func.galberio.third_party.view.RangeSeekBar;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.SeekBarLogLambda1;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.SeekBarLogLambda2;

import kotlin.jvm.internal.Intrinsics;

public final class SeekBarChangeListener implements RangeSeekBar.OnRangeChangedListener {
    public final VideoEditorFragment editor;

    public SeekBarChangeListener(VideoEditorFragment videoEditorFragment) {
        this.editor = videoEditorFragment;
    }

    @Override
    public final void onRangeChanged(RangeSeekBar rangeSeekBar, long start, long end, int action, boolean flag, RangeSeekBar.Thumb thumb) {
        VideoEditorFragment videoEditorFragment = this.editor;
        int thumbPadding = VideoEditorFragment.thumbPadding;
        Intrinsics.checkNotNullParameter(videoEditorFragment, "this$0");
        long offset = videoEditorFragment.scrollOffset;
        // Positions are updated for every action, including ones with no other handling. For
        // example, an offset of 5000 and a start of 1200 give leftProgress 6200.
        videoEditorFragment.leftProgress = offset + start;
        videoEditorFragment.rightProgress = end + offset;
        if (action != 0) {
            if (action != 1) {
                // While action 2 is reported the flag stays set, so each seek to the moved thumb's
                // position (left for MIN, right otherwise) completes without restarting playback.
                if (action == 2) {
                    videoEditorFragment.userScrolling = true;
                    MediaPlayer mediaPlayer = videoEditorFragment.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.seekTo((int) (thumb == RangeSeekBar.Thumb.MIN ? videoEditorFragment.leftProgress : videoEditorFragment.rightProgress));
                        Logger2.Companion.debug("Video-Indicator Action-Down", null, new SeekBarLogLambda1(videoEditorFragment));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                return;
            }
            // Action 1 clears the flag and seeks back to the left bound, so playback resumes there
            // once that seek completes.
            videoEditorFragment.userScrolling = false;
            MediaPlayer mediaPlayer2 = videoEditorFragment.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.seekTo((int) videoEditorFragment.leftProgress);
                Logger2.Companion.debug("Video-Indicator Action-Up", null, new SeekBarLogLambda2(videoEditorFragment));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }
        // Action 0 clears the flag and pauses without seeking.
        videoEditorFragment.userScrolling = false;
        videoEditorFragment.pausePlayback();
    }
}
