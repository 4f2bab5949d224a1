/*
 * Close-button handler for the retain dialog. It reports the close click through the core logic
 * and then closes the purchase activity.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseRetainStyle1Dialog;

import kotlin.jvm.internal.Intrinsics;

public final class RetainDialogClickListener implements View.OnClickListener {
    public final PurchaseRetainStyle1Dialog dialog;

    public RetainDialogClickListener(PurchaseRetainStyle1Dialog purchaseRetainStyle1Dialog) {
        this.dialog = purchaseRetainStyle1Dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PurchaseRetainStyle1Dialog this$0 = this.dialog;
        int i2 = PurchaseRetainStyle1Dialog.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The report is sent before close() is called, so it is made while the purchase activity
        // is still open.
        this$0.getCoreLogic().reportSubscribeCloseButton();
        this$0.getPurchaseActivity().close();
    }
}
