/*
 * Handles a tap on the floating subscribe banner of the waterfall home. It logs the float click
 * event, then starts the default purchase flow with source "11", and a WaterfallFloatListener
 * bound to the same activity receives the result.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;
import com.cs.bd.jaltanor.statistics.Keys104;
import app.stats.StatsLogger;

public final class WaterfallFloatPurchaseClick implements View.OnClickListener {
    public final HomeWaterfallActivity activity;

    public WaterfallFloatPurchaseClick(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onClick(View view) {
        StatsLogger.logOperation(Keys104.Home.sub_float_click.name(), null, null, null, null,
                null, null, null, null, null);
        // The source value "11" matches the other screens' float handlers, while the plain
        // purchase buttons use "4".
        PurchaseLauncher.INSTANCE.launchDefault(activity, "11", new WaterfallFloatListener(activity));
    }
}
