/*
 * Touch handler on the cartoon preview that toggles the result image while a filter is set, so
 * pressing hides the result and releasing shows it again. It always returns true, consuming the
 * gesture so the view keeps receiving the move and up events that drive the toggle.
 */
package app.cartoon.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction;

import kotlin.jvm.internal.Intrinsics;

public final class CartoonTouchListener implements View.OnTouchListener {
    public final CartoonFunction function;

    public CartoonTouchListener(CartoonFunction cartoonFunction) {
        this.function = cartoonFunction;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CartoonFunction cartoonFunction = this.function;
        Intrinsics.checkNotNullParameter(cartoonFunction, "this$0");
        // Without a filter nothing is toggled, but the event is still consumed.
        if (cartoonFunction.getFilter() != null) {
            int actionMasked = motionEvent.getActionMasked();
            // Hide the result while pressed or moving, show it again on any other action
            if (!(actionMasked == 0 || actionMasked == 2)) {
                cartoonFunction.showResult(true);
            } else {
                cartoonFunction.showResult(false);
            }
        }
        return true;
    }
}
