/*
 * Click handler for the style-9 purchase screen. It ticks the user-confirm checkbox and then opens
 * the in-app browser.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle9Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle9Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Style9ClickListener implements View.OnClickListener {
    public final PurchaseStyle9Activity activity;
    public final ActivityPurchaseStyle9Binding binding;

    public Style9ClickListener(ActivityPurchaseStyle9Binding activityPurchaseStyle9Binding, PurchaseStyle9Activity purchaseStyle9Activity) {
        this.binding = activityPurchaseStyle9Binding;
        this.activity = purchaseStyle9Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityPurchaseStyle9Binding this_apply = this.binding;
        PurchaseStyle9Activity this$0 = this.activity;
        // This local copy of DEFAULT_INDEX is never read.
        int i2 = PurchaseStyle9Activity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The box is ticked before the browser opens. setChecked(true) notifies the box's
        // checked-change listener only when the state actually changes, so a box that is already
        // ticked stays as it is with no callback.
        this_apply.checkBoxUserConfirm.setChecked(true);
        // The first parameter takes its default value.
        this$0.openInnerBrowser();
    }
}
