/*
 * Starts the default purchase flow from the waterfall home with source "4" and hands the result to
 * a WaterfallSubscribeListener bound to the same activity; unlike the float handler, it logs no
 * event.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;

public final class WaterfallPurchaseClick implements View.OnClickListener {
    public final HomeWaterfallActivity activity;

    public WaterfallPurchaseClick(HomeWaterfallActivity homeWaterfallActivity) {
        this.activity = homeWaterfallActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseLauncher.INSTANCE.launchDefault(activity, "4", new WaterfallSubscribeListener(activity));
    }
}
