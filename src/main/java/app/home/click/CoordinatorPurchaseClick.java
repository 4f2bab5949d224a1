/*
 * Starts the default purchase flow from the coordinator home with source "4" and hands the result
 * to a CoordinatorSubscribeListener bound to the same activity; unlike the float handler, it logs
 * no event.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;

public final class CoordinatorPurchaseClick implements View.OnClickListener {
    public final HomeCoordinatorActivity activity;

    public CoordinatorPurchaseClick(HomeCoordinatorActivity homeCoordinatorActivity) {
        this.activity = homeCoordinatorActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseLauncher.INSTANCE.launchDefault(activity, "4", new CoordinatorSubscribeListener(activity));
    }
}
