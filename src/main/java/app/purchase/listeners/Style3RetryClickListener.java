/*
 * Reports a subscribe close-button click to the core logic, then closes the style-3 purchase
 * screen.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle3Activity;

import kotlin.jvm.internal.Intrinsics;

public final class Style3RetryClickListener implements View.OnClickListener {
    public final PurchaseStyle3Activity activity;

    public Style3RetryClickListener(PurchaseStyle3Activity purchaseStyle3Activity) {
        this.activity = purchaseStyle3Activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseStyle3Activity this$0 = this.activity;
        int i2 = PurchaseStyle3Activity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The report is sent before close() is called, so it is made while the screen is still
        // open.
        this$0.getCoreLogic().reportSubscribeCloseButton();
        this$0.close();
    }
}
