/*
 * Handles a click on the agree button of the video purchase screen. It ticks the user-confirm
 * check box and then opens the activity's inner browser with default arguments.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyleVideoBinding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseVideoActivity;
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity;

public final class VideoAgreeClickListener implements View.OnClickListener {

    private final ActivityPurchaseStyleVideoBinding binding;

    private final PurchaseVideoActivity activity;

    @Override
    public final void onClick(View view) {
        final ActivityPurchaseStyleVideoBinding binding = this.binding;
        PurchaseVideoActivity activity = this.activity;
        int defaultValue = PurchaseVideoActivity.DEFAULT_VALUE;
        // Each check throws NullPointerException naming the captured value if the constructor was
        // given null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // setChecked notifies the box's change listener only when the state flips, so the box is
        // already ticked by the time the browser opens.
        binding.checkBoxUserConfirm.setChecked(true);
        activity.openInnerBrowser();
    }

    public VideoAgreeClickListener(ActivityPurchaseStyleVideoBinding binding, PurchaseVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
