/*
 * Handles state changes of the agreement check box on the style 12 purchase screen. Each change is
 * reported through the activity's core logic. The new state is then stored in the activity's
 * skipConfirm field, and the agreement text view is recoloured. The activity and binding are set
 * once by the constructor and never replaced.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle12Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle12Activity;

/**
 * 单选框选择监听器
 */
public final class Style12CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseStyle12Activity activity;

    private final ActivityPurchaseStyle12Binding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseStyle12Activity activity = this.activity;
        final ActivityPurchaseStyle12Binding binding = this.binding;
        int defaultValue = PurchaseStyle12Activity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        // The report gets the value skipConfirm held before this change, because the field is only
        // overwritten on the next line. For example, if the previous change had unchecked the box,
        // false is reported here even as the box becomes checked.
        activity.getCoreLogic().reportProtocolClick(activity.skipConfirm);
        activity.skipConfirm = checked;
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#FFFFFFFF"));
    }

    public Style12CheckedListener(PurchaseStyle12Activity activity, ActivityPurchaseStyle12Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
