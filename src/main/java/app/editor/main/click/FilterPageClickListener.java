/*
 * Opens the filter page from the main editor. It switches to tab 2, records a page-enter event
 * named f000_filter_page, then opens FuncFilter.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class FilterPageClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public FilterPageClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 2);
        // The page-enter event is recorded after the tab switch and before the function opens, the
        // same order the other page listeners use.
        MainFunction.logPageEnter(mainFunction, Keys104.PicEditFilter.f000_filter_page.name());
        mainFunction.openFunction("FuncFilter");
    }
}
