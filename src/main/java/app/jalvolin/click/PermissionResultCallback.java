/*
 * Receives the boolean outcome of a storage permission request: when it is granted it calls
 * saveImage on the result activity, otherwise it shows a fixed failure toast and saves nothing.
 */
package app.jalvolin.click;

import androidx.activity.result.ActivityResultCallback;

import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity;

import app.log.ToastUtils;

public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final JalvoLinResultActivity activity;

    public PermissionResultCallback(JalvoLinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Boolean it) {
        if (it) {
            activity.saveImage();
        } else {
            ToastUtils.INSTANCE.show("\u4fdd\u5b58\u5931\u8d25\uff0c\u9700\u8981\u5b58\u50a8\u6743\u9650");
        }
    }
}
