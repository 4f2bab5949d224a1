/*
 * Takes the share fragment off the painting screen and restores the screen it covered. It commits
 * a transaction that removes the fragment, rebinds the activity's video player to the binding's
 * video container with no data source, then fades the back button and title back to full opacity
 * over 250 ms. The activity's binding must already be set, because each read of it throws an
 * uninitialized-property exception when it is null.
 */
package app.painting;

import androidx.fragment.app.FragmentTransaction;

import com.cs.bd.jaltanor.databinding.ActivityPaintingBinding;
import com.cs.bd.jaltanor.func.painting.PaintingActivity;
import com.cs.bd.jaltanor.func.share.ShareFragment;
import com.cs.bd.jaltanor.widget.VideoContainer;

import app.editor.listener.VideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveShareFragmentRunnable implements Runnable {
    public final PaintingActivity activity;
    public final ShareFragment shareFragment;

    public RemoveShareFragmentRunnable(PaintingActivity paintingActivity, ShareFragment shareFragment2) {
        this.activity = paintingActivity;
        this.shareFragment = shareFragment2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaintingActivity this$0 = this.activity;
        ShareFragment this_apply = this.shareFragment;
        int i2 = PaintingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        FragmentTransaction beginTransaction = this$0.getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "supportFragmentManager.beginTransaction()");
        // commit() schedules the removal on the fragment manager rather than running it at once,
        // so the fragment may still be attached while the lines below run.
        beginTransaction.remove(this_apply);
        beginTransaction.commit();
        VideoPlayer videoPlayer = this$0.videoPlayer;
        ActivityPaintingBinding activityPaintingBinding = this$0.binding;
        if (activityPaintingBinding != null) {
            VideoContainer videoContainer = activityPaintingBinding.videoContainer;
            Intrinsics.checkNotNullExpressionValue(videoContainer, "binding.videoContainer");
            // Null is passed in place of a data source, so the container is rebound without being
            // given a new one.
            videoPlayer.bindContainer(videoContainer, null);
            ActivityPaintingBinding activityPaintingBinding2 = this$0.binding;
            if (activityPaintingBinding2 != null) {
                // No start() call is needed, because a ViewPropertyAnimator starts on its own on
                // the next frame; 250 ms matches the title fade below.
                activityPaintingBinding2.backButton.animate().alpha(1.0f).setDuration(250);
                ActivityPaintingBinding activityPaintingBinding3 = this$0.binding;
                if (activityPaintingBinding3 != null) {
                    activityPaintingBinding3.titleView.animate().alpha(1.0f).setDuration(250);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            // binding is re-read before each use, so a null found after the first step stops the
            // run partway, once the fragment removal has already been committed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
