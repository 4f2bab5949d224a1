package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle2Activity;

/**
 * 操作button点击监听器
 */
public final class Style2ActionClickListener2 implements View.OnClickListener {

    private final PurchaseStyle2Activity activity;

    @Override
    public final void onClick(View it) {
        PurchaseStyle2Activity activity = this.activity;
        int initialValue = PurchaseStyle2Activity.INITIAL_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open. Swapping the two calls would
        // run it on a closing activity.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public Style2ActionClickListener2(PurchaseStyle2Activity activity) {
        this.activity = activity;
    }
}
