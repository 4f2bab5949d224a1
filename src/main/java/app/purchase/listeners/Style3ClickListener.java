/*
 * Click handler for the style-3 purchase screen. It ticks the user-confirm checkbox and then opens
 * the in-app browser.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle3Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle3Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Style3ClickListener implements View.OnClickListener {
    public final PurchaseStyle3Activity activity;
    public final ActivityPurchaseStyle3Binding binding;

    public Style3ClickListener(ActivityPurchaseStyle3Binding activityPurchaseStyle3Binding, PurchaseStyle3Activity purchaseStyle3Activity) {
        this.binding = activityPurchaseStyle3Binding;
        this.activity = purchaseStyle3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityPurchaseStyle3Binding this_apply = this.binding;
        PurchaseStyle3Activity this$0 = this.activity;
        // This local copy of INITIAL_VALUE is never read.
        int i2 = PurchaseStyle3Activity.INITIAL_VALUE;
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
