/*
 * Starts the default purchase flow from the nested-scroll home with source "4" and hands the
 * result to a NestedScrollSubscribeListener bound to the same activity; unlike the float handler,
 * it logs no event.
 */
package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;

public final class NestedPurchaseClick implements View.OnClickListener {
    public final HomeNestedScrollActivity activity;

    public NestedPurchaseClick(HomeNestedScrollActivity homeNestedScrollActivity) {
        this.activity = homeNestedScrollActivity;
    }

    @Override
    public final void onClick(View view) {
        PurchaseLauncher.INSTANCE.launchDefault(activity, "4", new NestedScrollSubscribeListener(activity));
    }
}
