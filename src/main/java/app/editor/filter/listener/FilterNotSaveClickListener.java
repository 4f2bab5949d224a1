/*
 * Handles a click on the filter panel's not-save control. It hides the function with
 * hideAfterDelay(2), then logs a not-save event for the selected filter using its id, the
 * function's card id and the item's tab id.
 */
package app.editor.filter.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.filters.FiltersAdapter;
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;

public final class FilterNotSaveClickListener implements View.OnClickListener {

    public final FiltersFunction function;


    @Override
    public final void onClick(View view) {
        function.hideAfterDelay(2);

        FiltersAdapter.ItemData selectedItem = function.selectedItem;
        // Hiding has already happened before this check, so with no selection only the statistic
        // is skipped.
        if (selectedItem != null) {
            StatsLogger.logOperation(Keys104.PicEditFilter.t000_filter_notsave.name(), null,selectedItem.resource.getId()+"",
                function.getCardId(),selectedItem.resource.getTabId()+"");
        }
    }

    public FilterNotSaveClickListener(FiltersFunction filtersFunction) {
        this.function = filtersFunction;
    }


}
