/*
 * Handles state changes of the agreement check box on the style 9 purchase screen. It reports
 * through the activity's core logic, stores the new state in purchaseUnavailable and recolours the
 * agreement text view.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle9Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle9Activity;

/**
 * 单选框选择监听器
 */
public final class Style9CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseStyle9Activity activity;

    private final ActivityPurchaseStyle9Binding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseStyle9Activity activity = this.activity;
        final ActivityPurchaseStyle9Binding binding = this.binding;
        int defaultIndex = PurchaseStyle9Activity.DEFAULT_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The report gets the field's value from before this change, since it is overwritten only
        // on the next line. For example, after an earlier uncheck, checking the box reports false.
        activity.getCoreLogic().reportProtocolClick(activity.purchaseUnavailable);
        activity.purchaseUnavailable = checked;
        // The #AARRGGBB strings give opaque white when checked and, with alpha 0x73, a partly
        // transparent white when unchecked.
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#73FFFFFF"));
    }

    public Style9CheckedListener(PurchaseStyle9Activity activity, ActivityPurchaseStyle9Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
