/*
 * A Runnable that clears fastScroll on the list's SmartLayoutManager, starts a smooth scroll to
 * the stored position and registers a LocateScrollListener built from the function and that
 * position.
 */
package app.cartoon.listeners

import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonFunction
import com.cs.bd.jaltanor.func.editor.function.cartoon.LocateScrollListener

internal class ScrollToPositionTask(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val function: CartoonFunction
) : Runnable {
    override fun run() {
        val manager = recyclerView.layoutManager as SmartLayoutManager
        manager.fastScroll = false
        recyclerView.smoothScrollToPosition(position)
        // The listener is added after the scroll starts, and each run adds a new one; this class
        // never removes it.
        recyclerView.addOnScrollListener(LocateScrollListener(function, position))
    }
}
