/*
 * LinearLayoutManager whose smoothScrollToPosition creates a new scroller for each call. The
 * current fastScroll value picks between a slow scroller that centres the target and a fast one
 * that aligns the target to the start. RecyclerTabConnector sets the flag before scrolling to a
 * tapped tab.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * 可在快速滚动与居中平滑滚动之间切换的LinearLayoutManager
 * fastScroll为true时使用FastSmoothScroller，否则使用CenterSmoothScroller
 */
internal class SmartLayoutManager(
        context: Context,
        orientation: Int,
        stackFromEnd: Boolean
) : LinearLayoutManager(context, orientation, stackFromEnd) {

    @JvmField
    var fastScroll = false

    /**
     * 滚动到目标位置并使其居中
     */
    class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * The view is moved so that its centre meets the box centre. For example, a box of 0..1000
         * and a view at 100..300 give 500 - 200 = 300.
         */
        override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
        ): Int {
            val boxCenter = (boxEnd - boxStart) / 2 + boxStart
            val viewCenter = (viewEnd - viewStart) / 2 + viewStart
            return boxCenter - viewCenter
        }

        /**
         * This value is milliseconds per pixel. At 440 dpi it is about 0.23 ms, compared with
         * about 0.025 ms for the fast scroller.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100f / displayMetrics.densityDpi
        }
    }

    class FastSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // modify the per pixel time to improve the scroll speed
            return 11f / displayMetrics.densityDpi
        }

        /**
         * SNAP_TO_START stops the target at the leading edge instead of at the nearest edge.
         */
        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val scroller: RecyclerView.SmoothScroller = if (fastScroll) {
            FastSmoothScroller(recyclerView.context)
        } else {
            CenterSmoothScroller(recyclerView.context)
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
