/*
 * Click handler for a nested-scroll home entrance. It logs a home click with position value "13",
 * the current entranceThirteenConfig setting as text and a fifth argument of "2", then asks the
 * activity to run its purchase check with source "16" before a NestedAgingAction.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedAgingAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;
import app.jaltanor.core.business.config.AppSettings;

public final class NestedScrollEntrance16Click implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedScrollEntrance16Click(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.Companion logger = StatsLogger.Companion;
        String event = Keys104.Home.home_click.name();
        // The setting is read at tap time, so the event carries whatever configuration is in
        // effect when the user clicks.
        StatsLogger.logOperation(event, null, "13", String.valueOf(AppSettings.entranceThirteenConfig), "2",
                null, null, null, null, null);
        activity.checkPurchaseThen("16", new NestedAgingAction(activity));
    }
}
