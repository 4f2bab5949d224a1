/*
 * Exit handler for the result screen: it logs a click tagged "5", finishes this activity, posts
 * events on the default EventBus that tell the face analysis and album screens to finish, then
 * opens home.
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

public final class ExitClickListener implements View.OnClickListener {
    public final TalmeRenActivity activity;

    public ExitClickListener(TalmeRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "5", null, null,
                null, null, null, null, null);
        activity.finish();
        EventBus.getDefault().post(new FinishFaceAnalyzeActivityEvent(true));
        EventBus.getDefault().post(new FinishAlbumActivityEvent(true));
        // finish() only schedules the close, so the activity is still a usable context for
        // starting home here.
        HomeNavigator.INSTANCE.startHome(activity, 3, false);
    }
}
