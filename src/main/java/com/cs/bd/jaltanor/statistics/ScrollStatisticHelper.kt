/*
 * Collects scroll statistics for a RecyclerView it listens to: it counts each entry into the
 * dragging and settling states, adds up the vertical distance moved in each, and keeps the highest
 * scroll state value seen. report() sends these totals under statisticKey through StatsLogger.
 * reset() sets them back to zero. report() does not clear anything, so callers reset between
 * reporting windows.
 */
package com.cs.bd.jaltanor.statistics

import androidx.recyclerview.widget.RecyclerView
import app.stats.StatsLogger
import kotlin.math.abs

/**
 * @description 滚动统计帮助类
 */
class ScrollStatisticHelper(private val statisticKey: String) : RecyclerView.OnScrollListener() {

    /**
     * Last state seen; it starts at 0, which is SCROLL_STATE_IDLE, so the first callback with IDLE
     * changes nothing.
     */
    private var scrollState = 0
    private var maxScrollState: Int = 0
    private var draggingCount = 0
    private var settlingCount = 0
    private var draggingDistance = 0f
    private var settlingDistance = 0f

    fun report() {
        StatsLogger.logOperation(
            statisticKey,
            maxScrollState.toString(),
            draggingDistance.toString(),
            settlingDistance.toString(),
            draggingCount.toString(),
            extraTwo = settlingCount.toString()
        )
    }

    fun reset() {
        scrollState = 0
        maxScrollState = 0
        draggingCount = 0
        settlingCount = 0
        draggingDistance = 0f
        settlingDistance = 0f
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Repeated callbacks with the same state are ignored, so each transition is counted once.
        if (this.scrollState != newState) {
            this.scrollState = newState
            var stillScrollingState = when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> RecyclerView.SCROLL_STATE_IDLE
                RecyclerView.SCROLL_STATE_DRAGGING -> RecyclerView.SCROLL_STATE_DRAGGING
                RecyclerView.SCROLL_STATE_SETTLING -> RecyclerView.SCROLL_STATE_SETTLING
                else -> newState
            }
            // Since IDLE(0) < DRAGGING(1) < SETTLING(2), a drag alone leaves 1, and a drag
            // followed by a fling leaves 2.
            maxScrollState = if (stillScrollingState < maxScrollState) maxScrollState else stillScrollingState
            when (newState) {
                RecyclerView.SCROLL_STATE_DRAGGING -> { ++draggingCount }
                RecyclerView.SCROLL_STATE_SETTLING -> { ++settlingCount }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only dy is summed, as an absolute value, so upward and downward movement both add; dx is
        // ignored.
        when (scrollState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> { draggingDistance += abs(dy) }
            RecyclerView.SCROLL_STATE_SETTLING -> { settlingDistance += abs(dy) }
        }
    }

}
