/*
 * Starts the fragment's camera if one exists, then posts true to the view model's previewReady
 * value.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.func.camera.CameraFragment;

import io.fotoapparat.Fotoapparat;

public final class StartPreviewRunnable implements Runnable {
    public final CameraFragment fragment;

    public StartPreviewRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraFragment fragment = this.fragment;
        Fotoapparat fotoapparat = fragment.fotoapparat;
        if (fotoapparat != null) {
            fotoapparat.start();
        }
        // previewReady is posted even when fotoapparat is null, so true there does not prove the
        // camera actually started.
        fragment.getCameraViewModel().getPreviewReady().postValue(true);
    }
}
