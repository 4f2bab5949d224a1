/*
 * Sizes the video view and its overlay once the media player is prepared. It fits the video inside
 * contentLayout while keeping the video's aspect ratio, and gives both views the same width and
 * height. It then registers a SeekCompleteListener on the same player. Both views are sized from
 * the layout's current pixel size, so the result depends on contentLayout already having been laid
 * out.
 */
package app.galberio.editor.ui;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.cs.bd.jaltanor.databinding.ActivityVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.VideoEditorActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoEditorActivity this$0;

    public VideoPreparedListener(VideoEditorActivity videoEditorActivity) {
        this.this$0 = videoEditorActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoEditorActivity videoEditorActivity = this.this$0;
        int requestCode = VideoEditorActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(videoEditorActivity, "this$0");
        ActivityVideoEditorBinding binding = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding);
        ViewGroup.LayoutParams layoutParams = binding.videoView.getLayoutParams();
        ActivityVideoEditorBinding binding2 = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding2);
        ViewGroup.LayoutParams layoutParams2 = binding2.overlayView.getLayoutParams();
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        // Float division keeps the fractional ratio; for example, 1920 by 1080 gives about 1.778.
        float aspectRatio = ((float) videoWidth) / ((float) videoHeight);
        ActivityVideoEditorBinding binding3 = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding3);
        int width = binding3.contentLayout.getWidth();
        ActivityVideoEditorBinding binding4 = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding4);
        int height = binding4.contentLayout.getHeight();
        float containerWidth = (float) width;
        float containerHeight = (float) height;
        // Fit the video inside the container while keeping its aspect ratio
        if (aspectRatio > containerWidth / containerHeight) {
            layoutParams.width = width;
            layoutParams2.width = width;
            int scaledHeight = (int) (containerWidth / aspectRatio);
            layoutParams.height = scaledHeight;
            layoutParams2.height = scaledHeight;
        } else {
            // Otherwise the height fills the container. For example, a 720 by 1280 portrait video
            // (0.5625) in a 1080 by 1200 container gives width (int)(1200 * 0.5625) = 675.
            int scaledWidth = (int) (containerHeight * aspectRatio);
            layoutParams.width = scaledWidth;
            layoutParams2.width = scaledWidth;
            layoutParams.height = height;
            layoutParams2.height = height;
        }
        ActivityVideoEditorBinding binding5 = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding5);
        // Setting the changed params back on each view makes it request a new layout with the new
        // size.
        binding5.videoView.setLayoutParams(layoutParams);
        ActivityVideoEditorBinding binding6 = videoEditorActivity.binding;
        Intrinsics.checkNotNull(binding6);
        binding6.overlayView.setLayoutParams(layoutParams2);
        // The seek-complete listener is attached only here, so it exists only after the player has
        // been prepared.
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(videoEditorActivity));
    }
}
