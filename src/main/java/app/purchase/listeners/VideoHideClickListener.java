/*
 * Handles a click on the hide button of the video purchase screen. It removes the clicked view
 * from the layout and then starts the activity's timed request with its default argument.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseVideoActivity;
import com.cs.bd.jaltanor.func.purchase.ui.base.PurchaseLogicOwnerActivity;

public final class VideoHideClickListener implements View.OnClickListener {

    private final PurchaseVideoActivity activity;

    @Override
    public final void onClick(View it) {
        PurchaseVideoActivity activity = this.activity;
        int defaultValue = PurchaseVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // GONE frees the button's space and stops further taps from starting another request.
        it.setVisibility(View.GONE);
        activity.requestWithTimeout();
    }

    public VideoHideClickListener(PurchaseVideoActivity activity) {
        this.activity = activity;
    }
}
