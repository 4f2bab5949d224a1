/*
 * Handles a click on the hairstyle panel's not-save control. It hides the function with
 * hideAfterDelay(2), then logs a not-save event for the selected hairstyle with its resource id,
 * the function's card id text and the item's card id.
 */
package app.editor.hair.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.hair.HairAdapter;
import com.cs.bd.jaltanor.func.editor.function.hair.HairFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

public final class HairNotSaveClickListener implements View.OnClickListener {

    public final HairFunction function;


    @Override
    public final void onClick(View view) {
        function.hideAfterDelay(2);

        HairAdapter.ItemData selectedItem = function.selectedItem;

        // Hiding has already happened before this check, so with no selection only the statistic
        // is skipped.
        if (selectedItem != null) {
            StatsLogger.logOperation(Keys104.PicEditHairstyle.t000_hairstyle_notsave.name(), null, selectedItem.resource.getResourceId() + "",
                function.getCardIdText(), selectedItem.resource.getCardId() + "");
        }
    }

    public HairNotSaveClickListener(HairFunction hairFunction) {
        this.function = hairFunction;
    }


}
