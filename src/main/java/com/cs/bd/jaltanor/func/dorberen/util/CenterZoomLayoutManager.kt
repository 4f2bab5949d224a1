/*
 * Scales each laid-out child of a horizontal list by how far its centre is from the list's centre.
 * It rescales after every layout pass and every horizontal scroll, so the sizes follow the motion.
 */
package com.cs.bd.jaltanor.func.dorberen.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal carousel layout: the item at the centre is shown full size and the others shrink
 * with their distance from it, down to [minScale].
 */
class CenterZoomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    private val minScale = 0.85f

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        if (center <= 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // fraction is the child's distance from the centre divided by half the width, capped
            // at 1. With width 1000, a child centred at 250 gets fraction 0.5 and scale 1 - 0.15 ×
            // 0.5 = 0.925.
            val fraction = min(1f, abs(center - childCenter) / center)
            val scale = 1f - (1f - minScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
