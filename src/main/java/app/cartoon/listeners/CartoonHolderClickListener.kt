/*
 * Handles a tap on a cartoon item. It first reports the bound item to the adapter's preview
 * listener. Then, only if the holder accepts the selection, it smoothly scrolls the list to that
 * holder.
 */
package app.cartoon.listeners

import android.view.View
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.cartoon.CartoonAdapter

internal class CartoonHolderClickListener(
    private val adapter: CartoonAdapter,
    private val holder: CartoonAdapter.CartoonHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.previewListener?.onItemClicked(holder.boundItem)
        if (holder.selectItem()) {
            // The list's layout manager must be a SmartLayoutManager, or this cast throws;
            // fastScroll is cleared before each smooth scroll.
            val manager = adapter.recyclerView.layoutManager as SmartLayoutManager
            manager.fastScroll = false
            adapter.recyclerView.smoothScrollToPosition(holder.adapterPosition)
        }
    }
}
