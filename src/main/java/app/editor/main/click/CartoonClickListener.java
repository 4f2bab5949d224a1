/*
 * Handles a tap on the cartoon entry. It switches the main editor to tab 5, sets the cartoon flag
 * and opens FuncCartoon.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;

public final class CartoonClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public CartoonClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 5);
        // DorbeRenClickListener sets this same flag to false, so the entry tapped last decides its
        // value when openFunction runs.
        mainFunction.isCartoon = true;
        mainFunction.openFunction("FuncCartoon");
    }
}
