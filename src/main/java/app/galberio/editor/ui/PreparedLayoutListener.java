/*
 * Sizes the video view and the divider to the largest box with the video's aspect ratio that fits
 * in the container, once the player knows the video dimensions. It compares the video's aspect
 * with the container's measured size and picks the limiting side. Both views then get the same
 * width and height.
 */
package app.galberio.editor.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.cs.bd.jaltanor.databinding.ActivityGalbeRioEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.GalbeRioEditorActivity;
import kotlin.jvm.internal.Intrinsics;

public final  class PreparedLayoutListener implements MediaPlayer.OnPreparedListener {
    public final GalbeRioEditorActivity activity;

    @Override
    public final void onPrepared(MediaPlayer player) {
        GalbeRioEditorActivity activity = this.activity;
        int code = GalbeRioEditorActivity.CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityGalbeRioEditorBinding binding = activity.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams videoLayoutParams = binding.videoView.getLayoutParams();
        ActivityGalbeRioEditorBinding binding1 = activity.binding;
        Intrinsics.checkNotNull(binding1);
        ViewGroup.LayoutParams dividerLayoutParams = binding1.divider.getLayoutParams();
        float videoAspect = (float) player.getVideoWidth() / (float) player.getVideoHeight();
        ActivityGalbeRioEditorBinding binding2 = activity.binding;
        Intrinsics.checkNotNull(binding2);
        int width = binding2.container.getWidth();
        ActivityGalbeRioEditorBinding binding3 = activity.binding;
        Intrinsics.checkNotNull(binding3);
        int height = binding3.container.getHeight();
        // A video wider than the container fills its width. For example, a 1920x1080 video (aspect
        // 1.78) in a 1080x1500 container gets 1080 by 1080/1.78 = 607.
        if (videoAspect > ((float) width / (float) height)) {
            videoLayoutParams.width = width;
            dividerLayoutParams.width = width;
            int videoHeight = (int) (((float) width) / videoAspect);
            dividerLayoutParams.height = videoHeight;
            videoLayoutParams.height = videoHeight;
        } else {
            // Otherwise the height is filled. A 720x1280 video (aspect 0.5625) in the same
            // container gets 0.5625 x 1500 = 843 by 1500; the cast drops any fraction.
            int videoWidth = (int) (videoAspect * ((float) height));
            videoLayoutParams.width = videoWidth;
            dividerLayoutParams.width = videoWidth;
            videoLayoutParams.height = height;
            dividerLayoutParams.height = height;
        }
        ActivityGalbeRioEditorBinding binding4 = activity.binding;
        Intrinsics.checkNotNull(binding4);
        // Reassigning the layout params makes the views lay out again with the new size.
        binding4.videoView.setLayoutParams(videoLayoutParams);
        ActivityGalbeRioEditorBinding binding5 = activity.binding;
        Intrinsics.checkNotNull(binding5);
        binding5.divider.setLayoutParams(dividerLayoutParams);
    }

    public PreparedLayoutListener(GalbeRioEditorActivity activity) {
        this.activity = activity;
    }
}
