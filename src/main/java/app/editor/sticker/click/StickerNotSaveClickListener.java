/*
 * On a tap of the not-save control, asks StickerFunction to hide after a delay of 2. It then logs
 * t000_sticker_notsave for the selected sticker with its resource id, the card id and its category
 * id.
 */
package app.editor.sticker.click;

import android.view.View;

import app.stats.StatsLogger;

import com.cs.bd.jaltanor.func.editor.function.sticker.StickerAdapter;
import com.cs.bd.jaltanor.func.editor.function.sticker.StickerFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

public final class StickerNotSaveClickListener implements View.OnClickListener {
    public final StickerFunction stickerFunction;

    public StickerNotSaveClickListener(StickerFunction stickerFunction) {
        this.stickerFunction = stickerFunction;
    }

    @Override
    public final void onClick(View v) {
        // The hide is requested before the selection check and does not depend on it, so a tap
        // with no selected item still hides but logs nothing.
        stickerFunction.hideAfterDelay(2);
        StickerAdapter.ItemData selectedItem = stickerFunction.getSelectedItem();
        if (selectedItem != null) {
            StatsLogger.logOperation(Keys104.PicEditSticker.t000_sticker_notsave.name(), null,
                    String.valueOf(selectedItem.getResource().getId()), stickerFunction.getCardId(),
                    String.valueOf(selectedItem.getResource().getCategoryId()));
        }
    }
}
