/*
 * Retry handler: it stores is_advance_cli_change_retry as true in the MMKV store, logs a click
 * tagged "4", finishes this activity and posts a finish event for the face analysis screen.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.TalmeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;
import com.cs.bd.jaltanor.util.kit.StoreKit;

import d.m.a.h.event.FinishFaceAnalyzeActivityEvent;
import app.stats.StatsLogger;

import org.greenrobot.eventbus.EventBus;

public final class StoreRetryClickListener implements View.OnClickListener {
    public final TalmeRenActivity activity;

    public StoreRetryClickListener(TalmeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The flag is written before anything closes, so it is already stored when the activity
        // finishes.
        StoreKit.getMmkv().putBoolean("is_advance_cli_change_retry", true);
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "4", null, null,
                null, null, null, null, null);
        activity.finish();
        EventBus.getDefault().post(new FinishFaceAnalyzeActivityEvent(true));
    }
}
