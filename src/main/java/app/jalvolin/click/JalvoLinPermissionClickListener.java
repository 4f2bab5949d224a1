/*
 * Handles the result-page tap that saves the generated image. It logs a click tagged "2", with 1
 * for AI aging or 2 otherwise, then either saves straight away or opens the permission dialog
 * through the activity. The dialog gets false only when Android says a rationale should be shown,
 * and true in every other case where the permission is missing.
 */
package app.jalvolin.click;

import android.view.View;

import androidx.core.app.ActivityCompat;

import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity;

import app.alliance.usage.CommonUtils;
import app.stats.StatsLogger;

import base.config.AlarmConfig;

public final class JalvoLinPermissionClickListener implements View.OnClickListener {
    public final JalvoLinResultActivity activity;

    public JalvoLinPermissionClickListener(JalvoLinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation("ai_age_result_page_click", null, "2", null,
                String.valueOf(activity.isJalvoLin() ? 1 : 2));
        // Save right away when the storage permission is granted, otherwise ask for it
        if (CommonUtils.hasPermission(activity, activity.storagePermission)) {
            activity.saveImage();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, activity.storagePermission)) {
            activity.showPermissionDialog(false);
        } else if (AlarmConfig.isEnabled()) {
            activity.showPermissionDialog(true);
        } else {
            activity.showPermissionDialog(true);
        }
    }
}
