/*
 * Selects product slot 2 on the style-10 purchase screen when its view is clicked.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle10Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Style10SelectClickListener implements View.OnClickListener {
    public final PurchaseStyle10Activity activity;

    public Style10SelectClickListener(PurchaseStyle10Activity purchaseStyle10Activity) {
        this.activity = purchaseStyle10Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseStyle10Activity this$0 = this.activity;
        int i2 = PurchaseStyle10Activity.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // This listener always uses index 2, while the other two selection listeners use 0 and 1,
        // so each click picks one fixed product slot.
        this$0.selectProduct(2);
    }
}
