package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle11Activity;

/**
 * 操作button点击监听器
 */
public final class Style11ActionClickListener implements View.OnClickListener {

    private final PurchaseStyle11Activity activity;

    @Override
    public final void onClick(View it) {
        PurchaseStyle11Activity activity = this.activity;
        int defaultIndex = PurchaseStyle11Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open. Swapping the two calls would
        // run it on a closing activity.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public Style11ActionClickListener(PurchaseStyle11Activity activity) {
        this.activity = activity;
    }
}
