/*
 * Scrolls a list smoothly to a position with the layout manager's fastScroll off, then attaches a
 * LocateTabScrollListener built from the filters function and that same position.
 */
package app.editor.filter.listener

import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.filters.FiltersFunction
import com.cs.bd.jaltanor.func.editor.function.filters.LocateTabScrollListener

class ScrollToTabRunnable(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val function: FiltersFunction
) : Runnable {
    override fun run() {
        (recyclerView.layoutManager as SmartLayoutManager).fastScroll = false
        recyclerView.smoothScrollToPosition(position)
        // A new listener is added on every run and none is removed here, so running this twice
        // leaves two listeners on the list.
        recyclerView.addOnScrollListener(
            LocateTabScrollListener(
                function,
                position
            )
        )
    }
}
