/*
 * Handles the close action of the video purchase screen. It reports the close-button click through
 * the activity's core logic and then closes the activity.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseVideoActivity;

public final class VideoActionClickListener2 implements View.OnClickListener {

    private final PurchaseVideoActivity activity;

    @Override
    public final void onClick(View view) {
        PurchaseVideoActivity activity = this.activity;
        int defaultValue = PurchaseVideoActivity.DEFAULT_VALUE;
        // Throws NullPointerException naming "this$0" if the constructor was given a null
        // activity, before anything is reported.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // reportSubscribeCloseButton() runs before close(), while the activity is still open.
        activity.getCoreLogic().reportSubscribeCloseButton();
        activity.close();
    }

    public VideoActionClickListener2(PurchaseVideoActivity activity) {
        this.activity = activity;
    }
}
