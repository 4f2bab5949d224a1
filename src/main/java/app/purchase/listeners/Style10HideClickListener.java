/*
 * Hides the clicked view, then asks the style-10 purchase screen to run its request with a
 * timeout.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle10Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.PurchaseLogicOwnerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Style10HideClickListener implements View.OnClickListener {
    public final PurchaseStyle10Activity activity;

    public Style10HideClickListener(PurchaseStyle10Activity purchaseStyle10Activity) {
        this.activity = purchaseStyle10Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseStyle10Activity this$0 = this.activity;
        int i2 = PurchaseStyle10Activity.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 8 is View.GONE, so the view stops taking layout space as well as being invisible. Hiding
        // it before the request starts means it cannot be clicked again while the request is
        // pending.
        view.setVisibility(8);
        // The first parameter takes its default value.
        this$0.requestWithTimeout();
    }
}
