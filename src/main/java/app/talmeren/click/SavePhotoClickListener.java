/*
 * Save-photo handler: it logs a click tagged "7", shows the loading indicator, then starts
 * savePhotoWithAiTips, which does the saving.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.TalmeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.uiBase.BaseActivity;

import app.stats.StatsLogger;

public final class SavePhotoClickListener implements View.OnClickListener {
    public final TalmeRenActivity activity;

    public SavePhotoClickListener(TalmeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "7", null, null,
                null, null, null, null, null);
        // The loading indicator goes up first so that it is already showing while the save runs.
        activity.showLoading(true, null, null);
        // Save the photo in the background, tied to the activity's lifecycle
        activity.savePhotoWithAiTips();
    }
}
