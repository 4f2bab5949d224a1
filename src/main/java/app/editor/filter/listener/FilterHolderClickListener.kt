/*
 * Handles a tap on a filter row: only when the holder's selectItem() returns true does the list
 * scroll smoothly to that row.
 */
package app.editor.filter.listener

import android.view.View
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersAdapter

class FilterHolderClickListener(
    private val holder: FiltersAdapter.FilterHolder,
    private val adapter: FiltersAdapter
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (holder.selectItem()) {
            (adapter.recyclerView.layoutManager as SmartLayoutManager).fastScroll = false
            adapter.recyclerView.smoothScrollToPosition(holder.adapterPosition)
        }
    }
}
