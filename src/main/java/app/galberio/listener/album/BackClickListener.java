/*
 * Click listener for the album fragment's back control. It asks the fragment's NavController to
 * pop the back stack, which returns to the previous destination. The boolean result of
 * popBackStack, which is false when nothing was popped, is ignored, and the view argument is
 * unused.
 */
package app.galberio.listener.album;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.cs.bd.jaltanor.func.galberio.ui.fragment.album.VideoAlbumFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackClickListener implements View.OnClickListener {
    public final VideoAlbumFragment this$0;

    public BackClickListener(VideoAlbumFragment videoAlbumFragment) {
        this.this$0 = videoAlbumFragment;
    }

    @Override
    public final void onClick(View view) {
        VideoAlbumFragment videoAlbumFragment = this.this$0;
        int defaultValue = VideoAlbumFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(videoAlbumFragment, "this$0");
        FragmentKt.findNavController(videoAlbumFragment).popBackStack();
    }
}
