package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle12Activity;

/**
 * 操作button点击监听器
 */
public final class Style12ActionClickListener implements View.OnClickListener {

    private final PurchaseStyle12Activity activity;

    @Override
    public final void onClick(View it) {
        PurchaseStyle12Activity activity = this.activity;
        int defaultValue = PurchaseStyle12Activity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open. Swapping the two calls would
        // run it on a closing activity.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public Style12ActionClickListener(PurchaseStyle12Activity activity) {
        this.activity = activity;
    }
}
