/*
 * Clears the filter preview and drops the selected filter when reset is clicked.
 */
package app.editor.filter.listener;

import android.view.View;

import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction;

public final class FilterResetClickListener implements View.OnClickListener {

    public final FiltersFunction function;


    @Override
    public final void onClick(View view) {
        function.filterPreview.clear();
        // A null selection makes a later unlock click go straight to confirmSelection.
        function.selectedItem = null;
    }

    public FilterResetClickListener(FiltersFunction filtersFunction) {
        this.function = filtersFunction;
    }


}
