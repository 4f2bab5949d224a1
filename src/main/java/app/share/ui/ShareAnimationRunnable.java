/*
 * Animates the share screen's container toward the size and vertical position stored in the
 * fragment's viewAttr. At the same time it fades the root background from opaque black to
 * transparent and fades out the four share buttons. Every part lasts 400 ms, and all parts start
 * together, because ViewPropertyAnimator and the started ObjectAnimator run asynchronously. The
 * fragment's binding is read again before each step, and the run stops with an exception at the
 * first null.
 */
package app.share.ui;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import com.cs.bd.jaltanor.databinding.FragmentShareBinding;
import com.cs.bd.jaltanor.func.share.ShareFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareAnimationRunnable implements Runnable {
    public final ShareFragment fragment;
    /**
     * Only index 1 is read, and it is subtracted from viewAttr.y, so the array needs at least two
     * elements.
     */
    public final int[] location;

    public ShareAnimationRunnable(ShareFragment shareFragment, int[] location) {
        this.fragment = shareFragment;
        this.location = location;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ShareFragment shareFragment = this.fragment;
        int[] location = this.location;
        int i = ShareFragment.UNSET;
        Intrinsics.checkNotNullParameter(shareFragment, "this$0");
        Intrinsics.checkNotNullParameter(location, "$location");
        // A null binding here or at any later read throws UninitializedPropertyAccessException, by
        // which point the earlier animations have already started. The runnable should therefore
        // run only while the binding is set.
        FragmentShareBinding fragmentShareBinding = shareFragment.binding;
        if (fragmentShareBinding != null) {
            // Each scale factor is the target size divided by the video container's measured size.
            // For example, a viewAttr.width of 270 against a measured width of 1080 gives a scaleX
            // of 0.25, so the container must already be measured.
            fragmentShareBinding.containerLayout.animate().setInterpolator(new DecelerateInterpolator()).scaleX(shareFragment.viewAttr.width / ((float) fragmentShareBinding.videoContainer.getMeasuredWidth())).scaleY(shareFragment.viewAttr.height / ((float) fragmentShareBinding.videoContainer.getMeasuredHeight())).setDuration(400);
            FragmentShareBinding fragmentShareBinding2 = shareFragment.binding;
            if (fragmentShareBinding2 != null) {
                // Shifts the container by the target top minus its current top; for example, a
                // viewAttr.y of 600 and a location[1] of 200 move it 400 pixels down.
                fragmentShareBinding2.containerLayout.animate().setInterpolator(new DecelerateInterpolator()).translationY(shareFragment.viewAttr.y - location[1]).setDuration(400);
                FragmentShareBinding fragmentShareBinding3 = shareFragment.binding;
                if (fragmentShareBinding3 != null) {
                    // ArgbEvaluator is needed because ofInt on its own would step through the
                    // packed colour as a plain integer; with it, the fade runs from -16777216,
                    // opaque black, to 0, fully transparent.
                    ObjectAnimator colorAnimator = ObjectAnimator.ofInt(fragmentShareBinding3.rootLayout, "backgroundColor", -16777216, 0);
                    colorAnimator.setEvaluator(new ArgbEvaluator());
                    colorAnimator.setDuration(400L);
                    colorAnimator.start();
                    // Called between the background fade and the button fades; the four alpha
                    // animations below then each take one button to 0 over 400 ms.
                    shareFragment.setButtonsAlpha(false);
                    FragmentShareBinding fragmentShareBinding4 = shareFragment.binding;
                    if (fragmentShareBinding4 != null) {
                        ViewPropertyAnimator alpha = fragmentShareBinding4.facebookShare.animate().alpha(0.0f);
                        alpha.setDuration(400);
                        FragmentShareBinding fragmentShareBinding5 = shareFragment.binding;
                        if (fragmentShareBinding5 != null) {
                            ViewPropertyAnimator alpha2 = fragmentShareBinding5.instagramShare.animate().alpha(0.0f);
                            alpha2.setDuration(400);
                            FragmentShareBinding fragmentShareBinding6 = shareFragment.binding;
                            if (fragmentShareBinding6 != null) {
                                ViewPropertyAnimator alpha3 = fragmentShareBinding6.tiktokShare.animate().alpha(0.0f);
                                alpha3.setDuration(400);
                                FragmentShareBinding fragmentShareBinding7 = shareFragment.binding;
                                if (fragmentShareBinding7 != null) {
                                    ViewPropertyAnimator alpha4 = fragmentShareBinding7.otherShare.animate().alpha(0.0f);
                                    alpha4.setDuration(400);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
