/*
 * Opens the effect page from the main editor. It switches to tab 1, records a page-enter event
 * named f000_effect_page, then opens FuncEffect.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class EffectPageClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public EffectPageClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 1);
        // Follows the same switch, log and open order as the filter, hairstyle and sticker
        // listeners; only the tab index and names differ.
        MainFunction.logPageEnter(mainFunction, Keys104.PicEditEffect.f000_effect_page.name());
        mainFunction.openFunction("FuncEffect");
    }
}
