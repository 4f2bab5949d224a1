/*
 * Resumes playback each time the player finishes a seek, unless the fragment's userScrolling flag
 * is set by SeekBarChangeListener. This way, seeks made while that flag is set leave the player as
 * it was.
 */
package app.editor.animation;

import android.media.MediaPlayer;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoEditorFragment fragment;

    public SeekCompleteListener(VideoEditorFragment videoEditorFragment) {
        this.fragment = videoEditorFragment;
    }

    @Override // android.media.MediaPlayer.OnSeekCompleteListener
    public final void onSeekComplete(MediaPlayer mediaPlayer) {
        VideoEditorFragment videoEditorFragment = this.fragment;
        int thumbPadding = VideoEditorFragment.thumbPadding;
        Intrinsics.checkNotNullParameter(videoEditorFragment, "this$0");
        if (!videoEditorFragment.userScrolling) {
            videoEditorFragment.resumePlayback();
        }
    }
}
