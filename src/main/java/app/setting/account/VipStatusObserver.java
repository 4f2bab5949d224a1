/*
 * Reacts to changes in a purchase flag on the settings screen by showing or hiding the VIP row.
 * The row becomes visible only when the flag is true and PurchaseManager also reports a current
 * purchase that is a subscription. A true flag with no purchase, or with a purchase that is not a
 * subscription, still hides the row, and a false flag always hides it.
 */
package app.setting.account;

import android.view.View;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.func.setting.SettingActivity;
import com.cs.bd.jaltanor.purchase.PurchaseManager;

import app.subscribe.order.PurchasedProduct;
import kotlin.jvm.internal.Intrinsics;

public final class VipStatusObserver implements Observer {
    public final SettingActivity activity;

    public VipStatusObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        final SettingActivity activity = this.activity;
        // The cast assumes the observed value is a Boolean; the check below throws if it is null.
        final Boolean purchased = (Boolean) value;

        final int Default = SettingActivity.defaultValue;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullExpressionValue(purchased, "purchased");
        boolean z = purchased.booleanValue();
        // The row is fetched through the activity's binding at each change, not held by the
        // observer.
        View view = activity.getBinding().linearLayoutVip;
        Intrinsics.checkNotNullExpressionValue(view, "binding.linearLayoutVip");
        // The VIP entry is shown only when the current purchase is a subscription
        if (z) {
            // The purchase is looked up only when the flag is true, so a false flag skips
            // PurchaseManager entirely.
            PurchasedProduct purchasedProduct = PurchaseManager.INSTANCE.getPurchase();
            if (purchasedProduct != null && purchasedProduct.isSubscription()) {
                z = true;
            } else {
                z = false;
            }
        }
        // 0 is View.VISIBLE and 8 is View.GONE.
        view.setVisibility(z ? 0 : 8);
    }

}
