/*
 * Shows the too-many-faces error tip by passing its localized string to showFaceTips with code 2,
 * which sets it apart from the no-face case that uses code 1.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.func.camera.AppCameraFragment;
import com.jaltanor.editor.R;

public final class TooManyFacesRunnable implements Runnable {
    public final AppCameraFragment fragment;

    public TooManyFacesRunnable(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCameraFragment fragment = this.fragment;
        String string = fragment.getString(R.string.face_check_with_model_error_too_many_face);
        fragment.showFaceTips(string, 2);
    }
}
