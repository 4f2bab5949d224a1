/*
 * Close-button handler for the cartoon panel: it logs a close event tagged with the function's
 * stats id, then closes the attached view outright for an advance step, or otherwise asks the
 * function to hide through hideAfterDelay(2).
 */
package app.cartoon.listeners;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonCloseClick implements View.OnClickListener {
    public final CartoonFunction function;

    public CartoonCloseClick(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final void onClick(View view) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        StatsLogger.logOperation(Keys104.Cartoon.cartoon_page_close.name(), null, null, cartoonFunction.getStatsId(), null, null, null, null, null, null);
        if (cartoonFunction.isAdvanceStep()) {
            cartoonFunction.getAttachView().close();
        } else {
            cartoonFunction.hideAfterDelay(2);
        }
    }
}
