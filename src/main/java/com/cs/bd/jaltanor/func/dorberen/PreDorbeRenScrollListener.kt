/*
 * Decides which preview video plays as the list scrolls. Every scroll state change turns off the
 * adapter's autoPlay. While dragging or settling, it stops the first visible, last visible and
 * first completely visible rows. Once scrolling is idle, it stops the first and last visible rows.
 * It then records the item at the last completely visible position, or at 0, as the activity's
 * current resource and plays that row. Rows without a bound holder are skipped.
 */
package com.cs.bd.jaltanor.func.dorberen

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cs.bd.jaltanor.func.dorberen.adapter.PreDorbeRenRVAdapter

class PreDorbeRenScrollListener(private val activity: PreDorbeRenActivity): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Cleared on idle too, not only while moving.
        activity.adapter.autoPlay = false
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val lastCompletelyVisibleItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // -1 means no row is fully visible, so the first item is chosen.
                val index = if (lastCompletelyVisibleItemPosition < 0) {
                    0
                } else {
                    lastCompletelyVisibleItemPosition
                }
                activity.currentFuncResource = activity.adapter.items[index]
                val firstVisibleRV = recyclerView
                    .findViewHolderForAdapterPosition(firstVisibleItemPosition)
                val lastVisibleRV = recyclerView
                    .findViewHolderForAdapterPosition(lastVisibleItemPosition)
                val visibleRV = recyclerView.findViewHolderForAdapterPosition(index)

                // Stopping the edge rows first matters when one of them is also the chosen row.
                // With rows 2 to 3 visible and row 3 fully visible, rows 2 and 3 are stopped and
                // then row 3 is played, so it ends up playing.
                if (firstVisibleRV != null && firstVisibleRV is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    firstVisibleRV.stopVideo()
                }
                if (lastVisibleRV != null && lastVisibleRV is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    lastVisibleRV.stopVideo()
                }
                if (visibleRV is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    visibleRV.playVideo()
                }
            }

            else -> {
                // Covers dragging and settling; no row is started here.
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                val firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val firstVisibleRV =
                    recyclerView.findViewHolderForAdapterPosition(firstVisibleItemPosition)
                val lastVisibleRV =
                    recyclerView.findViewHolderForAdapterPosition(lastVisibleItemPosition)
                val completeVisibleHolder = recyclerView.findViewHolderForAdapterPosition(
                    firstCompletelyVisibleItemPosition
                )
                if (firstVisibleRV != null && firstVisibleRV is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    firstVisibleRV.stopVideo()
                }
                if (lastVisibleRV != null && lastVisibleRV is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    lastVisibleRV.stopVideo()
                }
                if (completeVisibleHolder != null && completeVisibleHolder is PreDorbeRenRVAdapter.PreDorbeRenRVVH) {
                    completeVisibleHolder.stopVideo()
                }
            }
        }
    }
}
