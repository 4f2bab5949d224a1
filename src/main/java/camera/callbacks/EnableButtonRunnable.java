/*
 * Re-enables the ivCapture button of the fragment's binding.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

public final class EnableButtonRunnable implements Runnable {
    public final AppCameraFragment fragment;

    public EnableButtonRunnable(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCameraFragment fragment = this.fragment;
        FragmentAppCameraBinding fragmentAppCameraBinding = fragment.binding;
        // The binding is read when run executes, not when the runnable is created, so a delayed
        // post acts on whatever binding the fragment holds then.
        fragmentAppCameraBinding.ivCapture.setEnabled(true);
    }
}
