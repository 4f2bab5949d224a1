/*
 * Once a scroll of the cartoon list settles to idle, it removes itself from the list and selects
 * the item at the stored layout position.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import androidx.recyclerview.widget.RecyclerView

class LocateScrollListener(
    private val function: CartoonFunction,
    private val position: Int
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val v = function.functionBinding.rvCartoonContainer
            // It is removed first, so it fires once; a holder that is not laid out or is not a
            // CartoonHolder selects nothing.
            v.removeOnScrollListener(this)
            (v.findViewHolderForLayoutPosition(position)
                    as? CartoonAdapter.CartoonHolder)?.selectItem()
        }
    }
}
