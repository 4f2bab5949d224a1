package app.home.click;

import android.view.View;

import com.cs.bd.jaltanor.func.home.ui.HomeActivity;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;

/**
 * Starts the purchase flow with source "4" and a HomeActivityListener bound to this activity.
 */
public final class HomePurchaseClick implements View.OnClickListener {
    public final HomeActivity activity;

    public HomePurchaseClick(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        PurchaseLauncher.INSTANCE.launchDefault(activity, "4", new HomeActivityListener(activity));
    }
}
