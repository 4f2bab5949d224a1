/*
 * Copies the current width and height of the fragment's flContainer into dstWidth and dstHeight.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

public final class CaptureSizeRunnable implements Runnable {
    public final AppCameraFragment fragment;

    public CaptureSizeRunnable(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCameraFragment fragment = this.fragment;
        FragmentAppCameraBinding fragmentAppCameraBinding = fragment.binding;
        // getWidth and getHeight return 0 before layout, so run this after the container has been
        // laid out; if it runs earlier, both fields get 0.
        fragment.dstWidth = fragmentAppCameraBinding.flContainer.getWidth();
        FragmentAppCameraBinding fragmentAppCameraBinding2 = fragment.binding;
        fragment.dstHeight = fragmentAppCameraBinding2.flContainer.getHeight();
    }
}
