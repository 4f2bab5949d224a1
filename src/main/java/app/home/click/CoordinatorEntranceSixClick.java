/*
 * Click handler for a coordinator home entrance. It logs a home click with position value "6",
 * then asks the activity to run its purchase step with source "15" and continue with an
 * EntranceFourAction bound to the same activity.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.func.home.ui.EntranceFourAction;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class CoordinatorEntranceSixClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorEntranceSixClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.home_click.name(), null, "6", null, null, null,
                null, null, null, null);
        // Logging comes first, so the click is recorded whatever the purchase step does.
        activity.launchPurchaseThen("15", new EntranceFourAction(activity));
    }
}
