/*
 * Reacts to each new camera capture: it clears the gone state of the activity's save mask, builds
 * a CameraPreviewLoader from the capture and reports the outcome to a SaveCameraPhotoCallback
 * bound to the same activity. A missing preview bitmap reports failure at once as false with no
 * URI, name or path. Otherwise the bitmap is saved, and once saveBitmap hands back a path the
 * callback gets true, a null URI, the file name and that path.
 */
package app.album.launch;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import app.ui.util.ViewUtilsKt;
import com.cs.bd.jaltanor.func.album.AlbumActivity;
import com.cs.bd.jaltanor.func.album.SaveCameraPhotoCallback;
import com.cs.bd.jaltanor.func.album.CameraData;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumCameraPhotoObserver implements Observer<CameraData> {
    public final AlbumActivity activity;

    public AlbumCameraPhotoObserver(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(CameraData it) {
        AlbumActivity activity = this.activity;
        CameraData it1 = it;
        int zeroValue = AlbumActivity.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(it1, "it");
        FrameLayout flCameraSaveMask = activity.getBinding().flCameraSaveMask;
        Intrinsics.checkNotNullExpressionValue(flCameraSaveMask, "binding.flCameraSaveMask");
        ViewUtilsKt.setGone(flCameraSaveMask, false);
        CameraPreviewLoader it2 = new CameraPreviewLoader(activity, it1);

        final Function4<Boolean, Uri, String, String, Unit> callback =
                new SaveCameraPhotoCallback(activity);

        Intrinsics.checkNotNullParameter(callback, "callback");
        Bitmap bitmap = it2.getPreviewBitmap();
        if (bitmap == null) {
            callback.invoke(Boolean.FALSE, null, null, null);
        } else {
            // Names come from uptime in milliseconds, for example 5230117.jpg; that count restarts
            // at boot, so a name can recur after a reboot.
            final String fileName = SystemClock.uptimeMillis() + ".jpg";
            it2.saveBitmap(bitmap, fileName, path -> callback.invoke(Boolean.TRUE, null, fileName, path));
        }
    }
}
