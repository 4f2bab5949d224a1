/*
 * Handles state changes of the agreement check box on the video purchase screen. It reports the
 * new state through the activity's core logic, stores it in autoConfirmed and recolours the
 * agreement text.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyleVideoBinding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseVideoActivity;

public final class VideoCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseVideoActivity activity;

    private final ActivityPurchaseStyleVideoBinding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseVideoActivity activity = this.activity;
        final ActivityPurchaseStyleVideoBinding binding = this.binding;
        int defaultValue = PurchaseVideoActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The new state is reported, not the previous one. Unchecking reports false.
        activity.getCoreLogic().reportProtocolClick(checked);
        activity.autoConfirmed = checked;
        // The #AARRGGBB strings give opaque white when checked and, with alpha 0x73, a partly
        // transparent white when unchecked, so the text dims when the box is cleared.
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#73FFFFFF"));
    }

    public VideoCheckedListener(PurchaseVideoActivity activity, ActivityPurchaseStyleVideoBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
