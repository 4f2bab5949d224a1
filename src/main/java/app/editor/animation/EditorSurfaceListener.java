/*
 * Builds and starts the editor's video player once the preview surface texture exists. onCreated
 * replaces the fragment's mediaPlayer with a new player and points it at the fragment's videoPath.
 * It renders into the texture, loops, hooks up PreparedListener and prepares synchronously. It
 * then resumes playback and starts FragmentProgressPollLoop on the IO dispatcher. Any failure
 * along the way, including a missing path, ends in a toast instead of a crash.
 */
package app.editor.animation;

import com.marvhong.videoeffect.IVideoSurface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.log.ToastUtils;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.FragmentProgressPollLoop;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.jvm.internal.Intrinsics;

public final class EditorSurfaceListener implements IVideoSurface {
    public final VideoEditorFragment editor;

    public EditorSurfaceListener(VideoEditorFragment videoEditorFragment) {
        this.editor = videoEditorFragment;
    }

    @Override
    public final void onCreated(SurfaceTexture surfaceTexture) {
        VideoEditorFragment videoEditorFragment = this.editor;
        int thumbPadding = VideoEditorFragment.thumbPadding;
        Intrinsics.checkNotNullParameter(videoEditorFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(surfaceTexture, "texture");
        // The new player is stored on the fragment before any setup, so SeekBarChangeListener,
        // which reads the fragment's field, seeks this instance.
        MediaPlayer mediaPlayer = videoEditorFragment.mediaPlayer = new MediaPlayer();
        try {
            String videoPath = videoEditorFragment.videoPath;
            // A null path throws Kotlin's uninitialized-property exception, which is a
            // RuntimeException, so the catch below turns it into a toast.
            if (videoPath == null) {
                Intrinsics.throwUninitializedPropertyAccessException("videoPath");
                throw null;
            }
            mediaPlayer.setDataSource(videoPath);
            Surface surface = new Surface(surfaceTexture);
            MediaPlayer mediaPlayer2 = videoEditorFragment.mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.setSurface(surface);
                surface.release();
                MediaPlayer mediaPlayer3 = videoEditorFragment.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setLooping(true);
                    MediaPlayer mediaPlayer4 = videoEditorFragment.mediaPlayer;
                    if (mediaPlayer4 != null) {
                        // The prepared listener is registered before prepare() so it is already in
                        // place when preparation finishes.
                        mediaPlayer4.setOnPreparedListener(new PreparedListener(videoEditorFragment));
                        MediaPlayer mediaPlayer5 = videoEditorFragment.mediaPlayer;
                        if (mediaPlayer5 != null) {
                            // prepare() blocks until the data source is ready, and playback is
                            // resumed only after it returns.
                            mediaPlayer5.prepare();
                            videoEditorFragment.resumePlayback();
                            // The poll loop runs in the fragment's lifecycle scope, so it is
                            // cancelled when that lifecycle is destroyed.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(videoEditorFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new FragmentProgressPollLoop(videoEditorFragment).invoke(cont));
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        } catch (Exception e) {
            // The exception text is appended to the message, and the player created above stays
            // assigned to the fragment.
            ToastUtils.INSTANCE.show(Intrinsics.stringPlus("init Error, Exception log: ", e));
        }
    }
}
