/*
 * Handles a tap on the floating subscribe banner of the coordinator home. It logs the float click
 * event, then starts the default purchase flow with source "11", and a CoordinatorFloatListener
 * bound to the same activity receives the result.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class CoordinatorFloatPurchaseClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorFloatPurchaseClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.sub_float_click.name(), null, null, null, null,
                null, null, null, null, null);
        // The float purchase handlers of all three home screens use source "11", while the plain
        // purchase buttons use "4".
        PurchaseLauncher.INSTANCE.launchDefault(activity, "11", new CoordinatorFloatListener(activity));
    }
}
