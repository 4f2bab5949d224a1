/*
 * Handles a tap on the nested-scroll painting entry. It logs a home_click event with value "10",
 * the current AppSettings.entranceClickValue and "2". It then calls checkPurchaseThen with source
 * "20" and a new NestedPaintingAction.
 */
package app.home.click;

import android.view.View;

import app.jaltanor.core.business.config.AppSettings;
import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.func.home.ui.NestedPaintingAction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class NestedEntranceClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedEntranceClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeNestedScrollActivity activity = this.activity;
        // String.valueOf reads the setting on every tap, so the event carries the value that holds
        // at that moment.
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "10",
                String.valueOf(AppSettings.entranceClickValue), "2", null, null, null, null, null);
        activity.checkPurchaseThen("20", new NestedPaintingAction(activity));
    }
}
