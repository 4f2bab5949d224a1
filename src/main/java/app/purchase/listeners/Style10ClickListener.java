/*
 * Click handler for the style-10 purchase screen. It ticks the user-confirm checkbox and then
 * opens the in-app browser.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle10Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle10Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Style10ClickListener implements View.OnClickListener {
    public final PurchaseStyle10Activity activity;
    public final ActivityPurchaseStyle10Binding binding;

    public Style10ClickListener(ActivityPurchaseStyle10Binding activityPurchaseStyle10Binding, PurchaseStyle10Activity purchaseStyle10Activity) {
        this.binding = activityPurchaseStyle10Binding;
        this.activity = purchaseStyle10Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ActivityPurchaseStyle10Binding this_apply = this.binding;
        PurchaseStyle10Activity this$0 = this.activity;
        // This local copy of defaultIndex is never read.
        int i2 = PurchaseStyle10Activity.defaultIndex;
        Intrinsics.checkNotNullParameter(this_apply, "$this_with");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The box is ticked before the browser opens. setChecked(true) notifies the box's
        // checked-change listener only when the state actually changes, so a box that is already
        // ticked stays as it is with no callback.
        this_apply.checkBoxUserConfirm.setChecked(true);
        // The first parameter takes its default value.
        this$0.openInnerBrowser();
    }
}
