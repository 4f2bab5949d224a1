/*
 * Shows the no-face error tip by passing its localized string to showFaceTips with code 1.
 * TooManyFacesRunnable differs only in its string and code 2.
 */
package camera.callbacks;

import com.cs.bd.jaltanor.func.camera.AppCameraFragment;
import com.jaltanor.editor.R;

public final class NoFaceErrorRunnable implements Runnable {
    public final AppCameraFragment fragment;

    public NoFaceErrorRunnable(AppCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AppCameraFragment fragment = this.fragment;
        String string = fragment.getString(R.string.face_check_with_model_error_no_face);
        fragment.showFaceTips(string, 1);
    }
}
