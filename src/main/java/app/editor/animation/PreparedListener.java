/*
 * Once the player reports it is prepared, sizes the preview surface and the mask view to the
 * largest box that fits the editor container at the video's aspect ratio. Both views get identical
 * dimensions so the mask stays exactly over the picture. It then registers SeekCompleteListener on
 * the same player, so from this point completed seeks go through it to resume playback.
 */
package app.editor.animation;

import android.media.MediaPlayer;
import android.view.ViewGroup;

import com.cs.bd.jaltanor.databinding.FragmentVideoEditorBinding;
import com.cs.bd.jaltanor.func.galberio.ui.fragment.editor.VideoEditorFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoEditorFragment fragment;

    public PreparedListener(VideoEditorFragment videoEditorFragment) {
        this.fragment = videoEditorFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        VideoEditorFragment videoEditorFragment = this.fragment;
        int thumbPadding = VideoEditorFragment.thumbPadding;
        Intrinsics.checkNotNullParameter(videoEditorFragment, "this$0");
        FragmentVideoEditorBinding fragmentVideoEditorBinding = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding);
        ViewGroup.LayoutParams layoutParams = fragmentVideoEditorBinding.svPreviewVideoEditor.getLayoutParams();
        FragmentVideoEditorBinding fragmentVideoEditorBinding2 = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding2);
        ViewGroup.LayoutParams layoutParams2 = fragmentVideoEditorBinding2.maskView.getLayoutParams();
        // Width over height of the video; for example, 1920x1080 gives about 1.78.
        float videoWidth = ((float) mediaPlayer.getVideoWidth()) / ((float) mediaPlayer.getVideoHeight());
        FragmentVideoEditorBinding fragmentVideoEditorBinding3 = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding3);
        int width = fragmentVideoEditorBinding3.editorContainer.getWidth();
        FragmentVideoEditorBinding fragmentVideoEditorBinding4 = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding4);
        int height = fragmentVideoEditorBinding4.editorContainer.getHeight();
        // A video relatively wider than the container fills its width. A 1080x1500 container
        // (ratio 0.72) with a 1.78 video gives 1080 by 1080/1.78, which is 607 after truncation.
        if (videoWidth > ((float) width) / ((float) height)) {
            layoutParams.width = width;
            layoutParams2.width = width;
            int scaledHeight = (int) (((float) width) / videoWidth);
            layoutParams.height = scaledHeight;
            layoutParams2.height = scaledHeight;
        } else {
            int scaledWidth = (int) (((float) height) * videoWidth);
            layoutParams.width = scaledWidth;
            layoutParams2.width = scaledWidth;
            layoutParams.height = height;
            layoutParams2.height = height;
        }
        FragmentVideoEditorBinding fragmentVideoEditorBinding5 = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding5);
        // The params are set back on the view so it lays out again with the edited sizes.
        fragmentVideoEditorBinding5.svPreviewVideoEditor.setLayoutParams(layoutParams);
        FragmentVideoEditorBinding fragmentVideoEditorBinding6 = videoEditorFragment.binding;
        Intrinsics.checkNotNull(fragmentVideoEditorBinding6);
        fragmentVideoEditorBinding6.maskView.setLayoutParams(layoutParams2);
        mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(videoEditorFragment));
    }
}
