/*
 * Hides the clicked view, then asks the style-3 purchase screen to run its request with a timeout.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle3Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.PurchaseLogicOwnerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Style3HideClickListener implements View.OnClickListener {
    public final PurchaseStyle3Activity activity;

    public Style3HideClickListener(PurchaseStyle3Activity purchaseStyle3Activity) {
        this.activity = purchaseStyle3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseStyle3Activity this$0 = this.activity;
        int i2 = PurchaseStyle3Activity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 8 is View.GONE, so the view stops taking layout space as well as being invisible. Hiding
        // it before the request starts means it cannot be clicked again while the request is
        // pending.
        view.setVisibility(8);
        // The first parameter takes its default value.
        this$0.requestWithTimeout();
    }
}
