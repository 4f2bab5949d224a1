/*
 * Spaces the preview list's rows: 12 dp on each side, widened to 64 dp before the first item and
 * after the last, with sizes converted by TextFormatUtils.dipToPixels.
 */
package com.cs.bd.jaltanor.func.dorberen

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.common.TextFormatUtils

class PreDorbeRenItemDecoration(private val activity: PreDorbeRenActivity): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        when {
            position == 0 -> {
                outRect.left = TextFormatUtils.dipToPixels(1, 64F)
                outRect.right = TextFormatUtils.dipToPixels(1, 12F)
            }

            // The first branch wins for a single-item list, so its only row gets 64 dp on the left
            // and 12 dp on the right.
            position == activity.adapter.items.size - 1 -> {
                outRect.left = TextFormatUtils.dipToPixels(1, 12F)
                outRect.right = TextFormatUtils.dipToPixels(1, 64F)
            }

            else -> {
                outRect.left = TextFormatUtils.dipToPixels(1, 12F)
                outRect.right = TextFormatUtils.dipToPixels(1, 12F)
            }
        }
    }
}
