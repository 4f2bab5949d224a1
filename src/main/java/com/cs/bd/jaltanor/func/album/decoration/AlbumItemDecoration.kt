package com.cs.bd.jaltanor.func.album.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AlbumItemDecoration(private val leftOffset: Int,
                          private val spacing: Int)
    : RecyclerView.ItemDecoration() {
    private val noLeftOffsetPositions: MutableList<Int> = ArrayList()
    private val noBottomOffsetPositions: MutableList<Int> = ArrayList()

    /** Positions in the first grid column: no left spacing. */
    val firstColumnPositions: MutableList<Int> get() = noLeftOffsetPositions
    /** Positions of items spanning the whole row: no bottom spacing. */
    val fullSpanPositions: MutableList<Int> get() = noBottomOffsetPositions
    /** The grid's column count, given as the first constructor argument. */
    val spanCount: Int get() = leftOffset
    /**
     * Items get spacing on the left and bottom unless their layout position is in the matching
     * list.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildLayoutPosition(view)
        // The list check uses the layout position, not the adapter position.
        outRect.left = if (position in noLeftOffsetPositions) 0 else spacing
        outRect.bottom = if (position in noBottomOffsetPositions) 0 else spacing
    }

}
