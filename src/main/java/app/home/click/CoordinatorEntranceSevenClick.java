/*
 * Click handler for a coordinator home entrance. It logs a home click with position value "7",
 * then asks the activity to run its purchase step with source "15" and continue with an
 * EntranceFiveAction bound to the same activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.home.ui.EntranceFiveAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class CoordinatorEntranceSevenClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorEntranceSevenClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "7", null, null, null,
                null, null, null, null);
        // Logging comes first, so the click is recorded even if the purchase step never finishes.
        activity.launchPurchaseThen("15", new EntranceFiveAction(activity));
    }
}
