/*
 * Opens the hairstyle page from the main editor. It switches to tab 3, records a page-enter event
 * named f000_hairstyle_page, then opens FuncHair.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class HairstylePageClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public HairstylePageClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 3);
        // The function name FuncHair is shorter than the event and class names, so it must be
        // matched exactly as written here.
        MainFunction.logPageEnter(mainFunction, Keys104.PicEditHairstyle.f000_hairstyle_page.name());
        mainFunction.openFunction("FuncHair");
    }
}
