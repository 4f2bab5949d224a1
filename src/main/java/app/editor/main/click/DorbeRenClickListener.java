/*
 * Handles a tap on the DorbeRen entry. It switches the main editor to tab 6, clears the cartoon
 * flag and opens FuncDorbeRen.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;

public final class DorbeRenClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public DorbeRenClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 6);
        // Cleared here and set by CartoonClickListener, so the two entries share one flag on
        // mainFunction.
        mainFunction.isCartoon = false;
        mainFunction.openFunction("FuncDorbeRen");
    }
}
