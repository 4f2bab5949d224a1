package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity;

/**
 * 操作button点击监听器
 */
public final class Style1ActionClickListener2 implements View.OnClickListener {

    private final PurchaseStyle1Activity activity;

    @Override
    public final void onClick(View view) {
        PurchaseStyle1Activity activity = this.activity;
        int defaultIndex = PurchaseStyle1Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open. Swapping the two calls would
        // run it on a closing activity.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public Style1ActionClickListener2(PurchaseStyle1Activity activity) {
        this.activity = activity;
    }
}
