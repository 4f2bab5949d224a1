/*
 * Handles a tap on a coordinator home entry. It logs a home_click event with value "12", then
 * calls the activity's launchPurchaseThen with source "14" and a new EntranceDorbeRenAction. The
 * clicked view is not used.
 */
package app.home.click;

import android.view.View;

import app.stats.StatsLogger;
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.home.ui.EntranceDorbeRenAction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class CoordinatorCreateClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorCreateClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeCoordinatorActivity activity = this.activity;
        // The event is logged before launchPurchaseThen is called, so every tap is recorded
        // whatever that call later does.
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "12", null,
                null, null, null, null, null, null);
        activity.launchPurchaseThen("14", new EntranceDorbeRenAction(activity));
    }
}
