/*
 * Fades ivDisplay to fully transparent over 100 ms, with a DisplayAnimatorListener attached to the
 * animation, and clears the fragment's pendingReset flag.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

public final class FadeOutRunnable implements Runnable {
    public final AppCameraFragment fragment;

    public FadeOutRunnable(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCameraFragment fragment = this.fragment;
        FragmentAppCameraBinding fragmentAppCameraBinding = fragment.binding;
        fragmentAppCameraBinding.ivDisplay.animate().alpha(0.0f).setListener(new DisplayAnimatorListener(fragment)).setDuration(100);
        // pendingReset is cleared right away, not when the fade ends, so PreviewFlagObserver
        // schedules no further fade once this has run.
        fragment.pendingReset = false;
    }
}
