/*
 * Click handler for a coordinator home entrance. It logs a home click with position value "4",
 * then asks the activity to run its purchase step with source "15" and continue with an
 * EntranceThreeAction bound to the same activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.home.ui.EntranceThreeAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class CoordinatorEntranceFourClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorEntranceFourClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "4", null, null, null,
                null, null, null, null);
        // Logging comes first, so the click is recorded even if the purchase step never finishes.
        activity.launchPurchaseThen("15", new EntranceThreeAction(activity));
    }
}
