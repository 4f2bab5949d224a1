/*
 * For the video detail screen, passes the load-fail layout to setGone with false and then calls
 * playVideo to play again.
 */
package app.video.detail.animation;

import android.widget.RelativeLayout;

import com.cs.bd.jaltanor.databinding.FragmentVideoDetailBinding;
import com.cs.bd.jaltanor.func.home.ui.fragment.VideoDetailFragment;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class HideLoadFailRunnable implements Runnable {
    public final VideoDetailFragment fragment;

    public HideLoadFailRunnable(VideoDetailFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoDetailFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentVideoDetailBinding fragmentVideoDetailBinding = this$0.binding;
        if (fragmentVideoDetailBinding != null) {
            RelativeLayout relativeLayout = fragmentVideoDetailBinding.rlLoadFail;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "binding.rlLoadFail");
            // The layout's state is changed before playVideo() runs, so it is already updated when
            // playback restarts.
            ViewUtilsKt.setGone(relativeLayout, false);
            this$0.playVideo();
            return;
        }
        // This is reached only when binding is null. It throws, so playVideo() is never called in
        // that case.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
