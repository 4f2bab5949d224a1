/*
 * Handles the result of the camera permission request. It logs the outcome, hides the fragment's
 * permission prompt and clears its requesting flag. It then either tells the fragment and its view
 * model that permission was granted, or shows a confirmation dialog wired to a
 * SettingsDialogListener.
 */
package camera.callbacks;

import android.content.Context;

import androidx.activity.result.ActivityResultCallback;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.dialog.CommonConfirmDialog;
import com.cs.bd.jaltanor.func.camera.AbsCameraFragment;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.jaltanor.editor.R;

public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final AbsCameraFragment fragment;

    public CameraPermissionCallback(AbsCameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Boolean result) {
        AbsCameraFragment fragment = this.fragment;
        Boolean granted = (Boolean) result;
        String name = Keys104.Picture.popup_camera_result.name();
        String str = fragment.resultType;
        // The outcome is logged as "1" when granted and "0" when denied, together with the
        // fragment's resultType and pageType.
        StatsLogger.logOperation(name, granted.booleanValue() ? "1" : "0", null, str, fragment.pageType);
        fragment.showPermissionPrompt(false);
        // The requesting flag is cleared before branching, so observers see the request as
        // finished whether it succeeded or not.
        fragment.getCameraViewModel().getPermissionRequesting().postValue(Boolean.FALSE);
        if (granted.booleanValue()) {
            // onPermissionGranted runs before permissionGranted is posted, and postValue delivers
            // later on the main thread, so observers of that value see the fragment's own work
            // already done.
            fragment.onPermissionGranted();
            fragment.getCameraViewModel().getPermissionGranted().postValue(Boolean.TRUE);
            return;
        }
        StatsLogger.logOperation(Keys104.Picture.go_setting_view.name(), null, "2");
        Context context = fragment.requireContext();
        // Resolve the denial text by resource name; fall back to an empty string
        int identifier = context.getResources().getIdentifier("permission_android.permission.CAMERA_DENIED_DESC", "string", context.getPackageName());
        String message;
        try {
            // getIdentifier returns 0 when no string has that name, and getString then throws; the
            // catch turns this into an empty message.
            message = context.getString(identifier);
        } catch (Exception e) {
            e.printStackTrace();
            message = "";
        }
        CommonConfirmDialog.Companion.show(context, R.layout.dialog_need_permission_tips, null, message, new SettingsDialogListener(fragment, context), null);
    }
}
