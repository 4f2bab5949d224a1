/*
 * Handles a tap on the floating subscribe banner of the nested-scroll home. It logs the float
 * click event, then starts the default purchase flow with source "11", and a
 * NestedScrollFloatListener bound to the same activity receives the result.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class NestedFloatPurchaseClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedFloatPurchaseClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.sub_float_click.name(), null, null, null, null,
                null, null, null, null, null);
        // The source value "11" matches the coordinator and waterfall float handlers, so banner
        // purchases are reported alike on every screen.
        PurchaseLauncher.INSTANCE.launchDefault(activity, "11", new NestedScrollFloatListener(activity));
    }
}
