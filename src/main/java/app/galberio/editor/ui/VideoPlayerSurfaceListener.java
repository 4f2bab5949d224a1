/*
 * Runs once the editor's video surface exists. It creates a fresh MediaPlayer for the local
 * videoPath and stores it in the activity. It attaches the surface, prepares the player
 * synchronously and starts playback. It then launches ProgressPollLoop on the IO dispatcher within
 * the activity's lifecycle scope. Any exception, including an unset videoPath, is caught and shown
 * as a toast instead of reaching the caller.
 */
package app.galberio.editor.ui;

import com.marvhong.videoeffect.IVideoSurface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import androidx.lifecycle.LifecycleOwnerKt;

import app.log.ToastUtils;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;
import com.cs.bd.jaltanor.func.galberio.ui.ProgressPollLoop;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final  class VideoPlayerSurfaceListener implements IVideoSurface {
    public final VideoEditorActivity activity;

    @Override
    public final void onCreated(SurfaceTexture texture) {
        VideoEditorActivity activity = this.activity;
        int code = VideoEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(texture, "texture");
        // The field is assigned before any setup step. If a later step throws, the activity is
        // left holding this unprepared player.
        MediaPlayer player = activity.mediaPlayer = new MediaPlayer();
        try {
            String videoPath = activity.videoPath;
            if (videoPath != null) {
                player.setDataSource(videoPath);
                Surface surface = new Surface(texture);
                MediaPlayer mediaPlayer = activity.mediaPlayer;
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                    surface.release();
                    MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                    if (mediaPlayer2 != null) {
                        mediaPlayer2.setLooping(true);
                        MediaPlayer mediaPlayer3 = activity.mediaPlayer;
                        if (mediaPlayer3 != null) {
                            // VideoPreparedListener is registered before prepare(), so it is in
                            // place when preparation completes.
                            mediaPlayer3.setOnPreparedListener(new VideoPreparedListener(activity));
                            MediaPlayer mediaPlayer4 = activity.mediaPlayer;
                            if (mediaPlayer4 != null) {
                                // prepare() blocks this thread until the file is ready, so
                                // startPlayback runs on a prepared player.
                                mediaPlayer4.prepare();
                                activity.startPlayback();
                                // The polling loop runs off the main thread and is cancelled with
                                // the activity's lifecycle scope when the activity is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new ProgressPollLoop(activity).invoke(cont));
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
            }
            Intrinsics.throwUninitializedPropertyAccessException("videoPath");
            throw null;
        } catch (Exception exception) {
            ToastUtils.INSTANCE.show(Intrinsics.stringPlus("init Error, Exception log: ", exception));
        }
    }

    public VideoPlayerSurfaceListener(VideoEditorActivity activity) {
        this.activity = activity;
    }
}
