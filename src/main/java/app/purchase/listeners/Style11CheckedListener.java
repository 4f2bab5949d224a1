/*
 * Handles state changes of the agreement check box on the style 11 purchase screen. Each change is
 * reported through the activity's core logic. The new state is then stored in the activity's
 * autoConfirm field, and the agreement text view is recoloured. The activity and binding are set
 * once by the constructor and never replaced.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle11Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle11Activity;

/**
 * 单选框选择监听器
 */
public final class Style11CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseStyle11Activity activity;

    private final ActivityPurchaseStyle11Binding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseStyle11Activity activity = this.activity;
        final ActivityPurchaseStyle11Binding binding = this.binding;
        int defaultIndex = PurchaseStyle11Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        // The report gets the value autoConfirm held before this change, because the field is only
        // overwritten on the next line. For example, if the previous change had unchecked the box,
        // false is reported here even as the box becomes checked.
        activity.getCoreLogic().reportProtocolClick(activity.autoConfirm);
        activity.autoConfirm = checked;
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#FFFFFFFF"));
    }

    public Style11CheckedListener(PurchaseStyle11Activity activity, ActivityPurchaseStyle11Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
