/*
 * Handles state changes of the agreement check box on the style 1 purchase screen. It reports the
 * new state through the activity's core logic, stores it in agreementSkipped and recolours the
 * agreement text.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle1Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle1Activity;

/**
 * 单选框选择监听器
 */
public final class Style1CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseStyle1Activity activity;

    private final ActivityPurchaseStyle1Binding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseStyle1Activity activity = this.activity;
        final ActivityPurchaseStyle1Binding binding = this.binding;
        int defaultIndex = PurchaseStyle1Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The new state is reported, not the previous one. Unchecking reports false.
        activity.getCoreLogic().reportProtocolClick(checked);
        activity.agreementSkipped = checked;
        // The #AARRGGBB strings give opaque white when checked and, with alpha 0x73, a partly
        // transparent white when unchecked, so the text dims when the box is cleared.
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#73FFFFFF"));
    }

    public Style1CheckedListener(PurchaseStyle1Activity activity, ActivityPurchaseStyle1Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
