/*
 * Done handler for the result screen: it logs a click tagged "6", posts a finish event for the
 * face analysis screen on the default EventBus, then finishes this activity.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.func.talmeren.TalmeRenActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import d.m.a.h.event.FinishAlbumActivityEvent;
import d.m.a.h.event.FinishFaceAnalyzeActivityEvent;
import app.home.nav.HomeNavigator;
import app.stats.StatsLogger;

import org.greenrobot.eventbus.EventBus;

public final class FinishClickListener implements View.OnClickListener {
    public final TalmeRenActivity activity;

    public FinishClickListener(TalmeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "6", null, null,
                null, null, null, null, null);
        // Only in the advance step is home started and the album screen told to finish, before this
        // screen closes.
        if (activity.isInAdvanceStep()) {
            HomeNavigator.INSTANCE.startHome(activity, 3, false);
            EventBus.getDefault().post(new FinishAlbumActivityEvent(true));
        }
        // This is posted in both steps, so the face analysis screen closes even when the album
        // screen stays open.
        EventBus.getDefault().post(new FinishFaceAnalyzeActivityEvent(true));
        activity.finish();
    }
}
