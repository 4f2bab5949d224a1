/*
 * Purchase-button handler that opens the default purchase flow with the attached view's context
 * and the function's purchase type, passing a new CartoonPanelListener bound to the same function
 * as the listener for that flow.
 */
package app.cartoon.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.purchase.PurchaseLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonPurchaseClick implements View.OnClickListener {
    public final CartoonFunction function;

    public CartoonPurchaseClick(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void onClick(View view) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        PurchaseLauncher.INSTANCE.launchDefault(cartoonFunction.getAttachView().getContext(), cartoonFunction.getPurchaseType(), new CartoonPanelListener(cartoonFunction));
    }
}
