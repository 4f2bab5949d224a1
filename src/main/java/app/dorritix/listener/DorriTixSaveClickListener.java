/*
 * Records a save statistic through StatsLogger, then asks DorriTixActivity to save its image with
 * saveImg().
 */
package app.dorritix.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.dorritix.DorriTixActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class DorriTixSaveClickListener implements View.OnClickListener {
    public final DorriTixActivity activity;

    public DorriTixSaveClickListener(DorriTixActivity dorriTixActivity) {
        this.activity = dorriTixActivity;
    }

    @Override
    public final void onClick(View view) {
        final DorriTixActivity dorriTixActivity = this.activity;
        Intrinsics.checkNotNullParameter(dorriTixActivity, "this$0");
        // The statistic is logged first, so the save click is counted even if saveImg() throws.
        // All optional arguments are null, unlike the "1" passed by the again button.
        StatsLogger.logOperation(Keys104.DorriTix.animal_result_save.name(), null, null, null, null, null, null, null, null, null);
        dorriTixActivity.saveImg();
    }
}
