/*
 * Watches the subscription state and, once a purchase is reported, asks the user for a phone
 * number against that order. On a true value it fetches the current purchase from SubscribeManager
 * and parses it into an order. It then stops observing the subscribed live data for the activity,
 * hides loading and shows a UserPhoneDialog whose upload callback is tied to this SubscribeLogic.
 */
package app.purchase.observer;

import androidx.lifecycle.Observer;

import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder;
import com.cs.bd.jaltanor.func.purchase.payment.SubscribeLogic;
import com.cs.bd.jaltanor.func.purchase.payment.UploadPhoneNumberCallback;
import com.cs.bd.jaltanor.func.user.dialog.UserPhoneDialog;
import com.cs.bd.jaltanor.uiBase.BaseActivity;

import app.purchase.subscribe.SubscribeManager;
import app.subscribe.order.PurchasedProduct;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStateObserver implements Observer {
    public final SubscribeLogic subscribeLogic;

    public PurchaseStateObserver(SubscribeLogic subscribeLogic2) {
        this.subscribeLogic = subscribeLogic2;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t2) {
        SubscribeLogic this$0 = this.subscribeLogic;
        // The emitted value is cast to Boolean, and a null value fails the non-null check below.
        Boolean isPurchase = (Boolean) t2;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullExpressionValue(isPurchase, "isPurchase");
        if (isPurchase.booleanValue()) {
            PurchasedProduct it = SubscribeManager.INSTANCE.getPurchase();
            // A true state with no stored purchase, or with a purchase whose order does not parse,
            // does nothing and leaves the observers registered.
            if (it == null) {
                return;
            }
            SubTranOrder parseOrder = it.parseOrder();
            if (parseOrder != null) {
                // Removing the activity's observers first means later true emissions cannot open
                // the dialog a second time.
                SubscribeManager.INSTANCE.getSubscribedLive().removeObservers(this$0.activity);
                // showLoading gets false, with the other two parameters left at their defaults.
                this$0.activity.showLoading(false, null, null);
                new UserPhoneDialog(this$0.activity).show(this$0.activity, parseOrder, new UploadPhoneNumberCallback(this$0));
            }
        }
    }
}
