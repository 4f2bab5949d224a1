/*
 * Selects product option 0 on the style 11 purchase screen when its view is clicked, by handing a
 * fixed index to the activity's selectProduct.
 */
package app.purchase.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle11Activity;

/**
 * 选项0点击监听器
 */
public final class Style11Option0ClickListener implements View.OnClickListener {

    private final PurchaseStyle11Activity activity;

    @Override
    public final void onClick(View view) {
        PurchaseStyle11Activity activity = this.activity;
        int defaultIndex = PurchaseStyle11Activity.defaultIndex;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The index is hard-coded; options 1 and 2 use their own sibling listener classes with the
        // same body.
        activity.selectProduct(0);
    }

    public Style11Option0ClickListener(PurchaseStyle11Activity activity) {
        this.activity = activity;
    }
}
