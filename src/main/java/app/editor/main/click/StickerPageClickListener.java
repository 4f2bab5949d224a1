/*
 * Opens the sticker page from the main editor. It switches to tab 4, records a page-enter event
 * named f000_sticker_page, then opens FuncSticker.
 */
package app.editor.main.click;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.main.MainFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class StickerPageClickListener implements View.OnClickListener {
    public final MainFunction mainFunction;

    public StickerPageClickListener(MainFunction mainFunction) {
        this.mainFunction = mainFunction;
    }

    @Override
    public final void onClick(View v) {
        MainFunction.switchTab(mainFunction, 4);
        // Tabs 1 to 4 each have a listener of this same form; tabs 5 and 6 set the cartoon flag
        // instead of logging a page entry.
        MainFunction.logPageEnter(mainFunction, Keys104.PicEditSticker.f000_sticker_page.name());
        mainFunction.openFunction("FuncSticker");
    }
}
