/*
 * Handles state changes of the agreement check box on the style 10 purchase screen. Each change is
 * reported through the activity's core logic. The new state is then stored in the activity's
 * confirmNotRequired field, and the agreement text view is recoloured. The activity and binding
 * are set once by the constructor and never replaced.
 */
package app.purchase.listeners;

import android.graphics.Color;
import android.widget.CompoundButton;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle10Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle10Activity;

/**
 * 单选框选择监听器
 */
public final class Style10CheckedListener implements CompoundButton.OnCheckedChangeListener {

    private final PurchaseStyle10Activity activity;

    private final ActivityPurchaseStyle10Binding binding;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        PurchaseStyle10Activity activity = this.activity;
        final ActivityPurchaseStyle10Binding binding = this.binding;
        int defaultIndex = PurchaseStyle10Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        // The report gets the value confirmNotRequired held before this change, because the field
        // is only overwritten on the next line. For example, if the previous change had unchecked
        // the box, false is reported here even as the box becomes checked.
        activity.getCoreLogic().reportProtocolClick(activity.confirmNotRequired);
        activity.confirmNotRequired = checked;
        binding.textViewMemberServiceAgreement.setTextColor(checked ? Color.parseColor("#FFFFFFFF") : Color.parseColor("#FFFFFFFF"));
    }

    public Style10CheckedListener(PurchaseStyle10Activity activity, ActivityPurchaseStyle10Binding binding) {
        this.activity = activity;
        this.binding = binding;
    }
}
