package app.jalvolin.click;

import android.view.View;

import com.cs.bd.jaltanor.func.calbetor.JalvoLinResultActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import d.m.a.h.event.FinishAlbumActivityEvent;
import d.m.a.h.event.FinishFaceAnalyzeActivityEvent;
import app.home.nav.HomeNavigator;
import app.stats.StatsLogger;

import org.greenrobot.eventbus.EventBus;

public final class JalvoLinSaveClickListener implements View.OnClickListener {
    public final JalvoLinResultActivity activity;

    public JalvoLinSaveClickListener(JalvoLinResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_result_cli.name(), null, "6");
        // With shouldGoHome, home is started and the album screen is told to finish first; the
        // analyze screen is told to finish on every path.
        if (activity.getShouldGoHome()) {
            HomeNavigator.INSTANCE.startHome(activity);
            EventBus.getDefault().post(new FinishAlbumActivityEvent(true));
        }
        EventBus.getDefault().post(new FinishFaceAnalyzeActivityEvent(true));
        // For AI aging, the click is logged with type "3" and a second startHome follows with isTestFrom
        // true. finish() comes last, so the activity is still a usable context.
        if (activity.isJalvoLin()) {
            StatsLogger.logOperation("ai_age_result_page_click", null, "3", null, "1");
            HomeNavigator.INSTANCE.startHome(activity, 3, true);
        }
        activity.finish();
    }
}
