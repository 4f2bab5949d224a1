/*
 * Handles a click on the hide button of the style 12 purchase screen. It removes the clicked view
 * from the layout and then starts the activity's timed request.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle12Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.PurchaseLogicOwnerActivity;

/**
 * Hide按钮点击监听器
 */
public final class Style12HideClickListener implements View.OnClickListener {

    private final PurchaseStyle12Activity activity;

    @Override
    public final void onClick(View it) {
        PurchaseStyle12Activity activity = this.activity;
        int defaultValue = PurchaseStyle12Activity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // GONE also frees the space the button took. A gone view takes no further taps, so one
        // button cannot start a second request.
        it.setVisibility(View.GONE);
        // The first parameter takes its default value.
        activity.requestWithTimeout();
    }

    public Style12HideClickListener(PurchaseStyle12Activity activity) {
        this.activity = activity;
    }
}
