/*
 * LiveData observer that enables the fragment's ivChange view on each emission. The emitted value
 * is ignored, so any change, including null, re-enables it.
 */
package camera.callbacks;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.databinding.FragmentAppCameraBinding;
import com.cs.bd.jaltanor.func.camera.AppCameraFragment;

public final class EnableCaptureObserver implements Observer {
    public final AppCameraFragment fragment;

    public EnableCaptureObserver(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object cameraData) {
        AppCameraFragment fragment = this.fragment;
        FragmentAppCameraBinding fragmentAppCameraBinding = fragment.binding;
        fragmentAppCameraBinding.ivChange.setEnabled(true);
    }
}
