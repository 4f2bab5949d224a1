/*
 * Restarts playback of the video editor each time the media player finishes a seek, unless the
 * user is still dragging. Playback therefore stays paused during a drag and resumes once the seek
 * lands.
 */
package app.galberio.editor.ui;

import android.media.MediaPlayer;

import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final  class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final VideoEditorActivity activity;

    @Override
    public final void onSeekComplete(MediaPlayer player) {
        VideoEditorActivity activity = this.activity;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (!activity.isDragging) {
            activity.startPlayback();
        }
    }

    public SeekCompleteListener(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
