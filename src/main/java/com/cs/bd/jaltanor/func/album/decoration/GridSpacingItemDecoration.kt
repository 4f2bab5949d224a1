/*
 * Gives each grid item left and bottom spacing of the given size, and removes the left spacing for
 * items in the first column.
 */
package com.cs.bd.jaltanor.func.album.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(private val spanCount: Int, private val spacing: Int, noSpacingOnEdge: Boolean) :
        RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        outRect.left = spacing
        outRect.bottom = spacing

        // With spanCount 3, positions 0, 3 and 6 get a left offset of 0.
        if (parent.getChildLayoutPosition(view) % spanCount == 0) {
            outRect.left = 0
        }
    }

}
