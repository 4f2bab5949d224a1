/*
 * Handles a click on the agree button of the style 11 purchase screen. It ticks the user-confirm
 * check box first and then opens the activity's inner browser.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.databinding.ActivityPurchaseStyle11Binding;
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle11Activity;
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity;

/**
 * 同意协议button点击监听器
 */
public final class Style11AgreeClickListener implements View.OnClickListener {

    private final ActivityPurchaseStyle11Binding binding;

    private final PurchaseStyle11Activity activity;

    @Override
    public final void onClick(View view) {
        final ActivityPurchaseStyle11Binding binding = this.binding;
        PurchaseStyle11Activity activity = this.activity;
        int defaultIndex = PurchaseStyle11Activity.defaultIndex;
        // Each check throws NullPointerException naming the captured value if the constructor was
        // given null, so a missing binding or activity fails here and not later.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // setChecked notifies the box's change listener only when the state actually flips, so a
        // click while the box is already checked just opens the browser again.
        binding.checkBoxUserConfirm.setChecked(true);
        // The first parameter takes its default value.
        activity.openInnerBrowser();
    }

    public Style11AgreeClickListener(ActivityPurchaseStyle11Binding binding, PurchaseStyle11Activity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
