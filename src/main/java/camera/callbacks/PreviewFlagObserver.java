/*
 * Watches a Boolean flag and, while the fragment has a reset pending, reacts to true by scheduling
 * FadeOutRunnable on the main thread 250 ms later.
 */
package camera.callbacks;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.camera.AppCameraFragment;
import com.cs.bd.jaltanor.util.kit.MainThreadKit;

public final class PreviewFlagObserver implements Observer {
    public final AppCameraFragment fragment;

    public PreviewFlagObserver(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        AppCameraFragment fragment = this.fragment;
        Boolean it = (Boolean) value;
        // A false value, or no pending reset, does nothing. Because pendingReset is cleared only
        // when the fade runs, two true values within the 250 ms each schedule a fade.
        if (fragment.pendingReset) {
            if (it.booleanValue()) {
                MainThreadKit mainThreadKit = MainThreadKit.INSTANCE;
                MainThreadKit.INSTANCE.postDelayed(new FadeOutRunnable(fragment), 250L);
            }
        }
    }
}
