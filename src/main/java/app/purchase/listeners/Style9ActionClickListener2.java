package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle9Activity;

/**
 * 操作button点击监听器
 */
public final class Style9ActionClickListener2 implements View.OnClickListener {

    private final PurchaseStyle9Activity activity;

    @Override
    public final void onClick(View it) {
        PurchaseStyle9Activity activity = this.activity;
        int defaultIndex = PurchaseStyle9Activity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open. Swapping the two calls would
        // run it on a closing activity.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public Style9ActionClickListener2(PurchaseStyle9Activity activity) {
        this.activity = activity;
    }
}
