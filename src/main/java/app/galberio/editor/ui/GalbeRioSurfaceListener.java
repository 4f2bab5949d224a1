/*
 * Starts looping playback of the report's template video once the video surface exists. It uses
 * the activity's existing MediaPlayer rather than creating a new one. The surface is attached
 * before the synchronous prepare(). The PreparedLayoutListener registered here resizes the video
 * views when preparation finishes.
 */
package app.galberio.editor.ui;

import com.marvhong.videoeffect.IVideoSurface;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import com.cs.bd.jaltanor.data.bean.videoface.VideoFaceReportDTO;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final  class GalbeRioSurfaceListener implements IVideoSurface {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onCreated(SurfaceTexture texture) {
        try {
            GalbeRioEditorActivity activity = this.activity;
            int code = GalbeRioEditorActivity.CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullExpressionValue(texture, "texture");
            MediaPlayer player = activity.mediaPlayer;
            VideoFaceReportDTO report = activity.videoFaceReport;
            player.setDataSource(report == null ? null : report.getVideo_url());
            // The Surface wraps the texture from the callback. The player receives it before
            // prepare(), so decoded frames go to this view.
            Surface surface = new Surface(texture);
            activity.mediaPlayer.setSurface(surface);
            surface.release();
            activity.mediaPlayer.setLooping(true);
            activity.mediaPlayer.setOnPreparedListener(new PreparedLayoutListener(activity));
            activity.mediaPlayer.prepare();
            activity.mediaPlayer.start();
        } catch (Throwable throwable) {
            // Unlike the video editor's surface listener, any failure here is not shown to the
            // user. This includes I/O errors from setDataSource or prepare, which propagate out of
            // onCreated unchecked.
            throw rethrow(throwable);
        }
    }

    public GalbeRioSurfaceListener(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }

    // Rethrows a checked exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
