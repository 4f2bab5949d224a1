/*
 * Selects an effect once scrolling to its position has settled. On the first idle state the
 * listener removes itself, so it fires only once, then calls selectEffect only if the holder at
 * that layout position exists and is an EffectHolder; otherwise nothing is selected.
 */
package com.cs.bd.jaltanor.func.dorberen

import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.func.dorberen.adapter.DorbeRenAdapter

class LocateToPositionScrollListener(
    private val view: RecyclerView,
    private val position: Int,
    private val function: DorbeRenFunction
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            view.removeOnScrollListener(this)
            val holder = view.findViewHolderForLayoutPosition(position)
            if (holder is DorbeRenAdapter.EffectHolder) {
                function.selectEffect(position)
            }
        }
    }
}
