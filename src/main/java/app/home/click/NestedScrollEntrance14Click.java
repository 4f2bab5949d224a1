/*
 * Click handler for a nested-scroll home entrance. It logs a home click with position value "12",
 * the current entranceTwelveConfig setting as text and a fifth argument of "2", then asks the
 * activity to run its purchase check with source "14" before a NestedDorbeRenAction.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedDorbeRenAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;
import app.jaltanor.core.business.config.AppSettings;

public final class NestedScrollEntrance14Click implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedScrollEntrance14Click(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.Companion logger = StatsLogger.Companion;
        String event = Keys104.Home.home_click.name();
        // The setting is read at tap time, so the event carries whatever configuration is in
        // effect when the user clicks.
        StatsLogger.logOperation(event, null, "12", String.valueOf(AppSettings.entranceTwelveConfig), "2",
                null, null, null, null, null);
        activity.checkPurchaseThen("14", new NestedDorbeRenAction(activity));
    }
}
