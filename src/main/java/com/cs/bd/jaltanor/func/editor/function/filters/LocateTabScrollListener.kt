package com.cs.bd.jaltanor.func.editor.function.filters

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs once: at the first idle state after scrolling to the card's filter it removes itself and
 * selects the filter row at position (starting its download). A row not laid out selects nothing.
 */
class LocateTabScrollListener(
    private val function: FiltersFunction,
    private val position: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            recyclerView.removeOnScrollListener(this)
            (recyclerView.findViewHolderForLayoutPosition(position)
                as? FiltersAdapter.FilterHolder)?.selectItem()
        }
    }
}
