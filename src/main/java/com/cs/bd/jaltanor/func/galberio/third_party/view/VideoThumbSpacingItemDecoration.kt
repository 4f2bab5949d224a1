package com.cs.bd.jaltanor.func.galberio.third_party.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [space] px before the first and after the last of [thumbnailsCount] thumbnails, so the
 * strip starts and ends under the range bar's thumbs.
 */
class VideoThumbSpacingItemDecoration(private val space: Int, private val thumbnailsCount: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = if (position == 0) space else 0
        outRect.right = if (position == thumbnailsCount - 1) space else 0
    }
}
