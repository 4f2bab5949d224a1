/*
 * Keeps a TabLayout and a RecyclerView in step by acting as both a scroll listener and a
 * tab-selection listener. Tapping a tab smooth-scrolls the list, switching SmartLayoutManager to
 * fast mode. Dragging the list updates the tab on every scroll frame, and a fling updates it once
 * the list comes to rest. The flags keep the two directions from feeding each other.
 */
package com.cs.bd.jaltanor.func.editor.core.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout

/**
 * 联动tabLayout和滚动recyclerView，分指T与R（Tab与RecyclerView）
 * 如果传了转换函数，说明item数量与tab数量不对等
 * 1.指T移动时，会滚动R
 * 2.指R移动时，会滚动T
 */
internal class RecyclerTabConnector(
    val tabLayout: TabLayout,
    val recyclerView: RecyclerView,
    private val tabIndexConverter : ((Int)->Int)?,
    private val rvIndexConverter: ((Int)->Int)?,
) : RecyclerView.OnScrollListener(), TabLayout.OnTabSelectedListener {

    companion object

    private var dragging = false          // 指R，标记用户正在拖动
    private var selectingTab = false      // 指T，标记用户直接点击Tab，标记一次
    private var settling = false          // 指R，标记惯性滚动
    private var syncing = false           // 指R，标记正在由滚动同步Tab

    /**
     * The tab is picked from the visible range. A first visible item of 0 gives 0, a last visible
     * item equal to the final item gives that item, and otherwise the midpoint is used, so visible
     * items 4 to 8 give 6. An empty list gives -1 and selects nothing.
     */
    fun syncTabToScroll() {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        var index = lm.findFirstVisibleItemPosition()
        val lastIndex = lm.findLastVisibleItemPosition()
        val size = recyclerView.adapter?.itemCount ?: 0
        index = if (index == 0) index
            else if (lastIndex == size - 1) lastIndex
            else (lastIndex + index) / 2
        index = rvIndexConverter?.invoke(index) ?: index
        if (index >= 0) {
            // selectTab calls onTabSelected synchronously, and this flag makes that call return
            // before it scrolls the list back.
            syncing = true
            try {
                tabLayout.selectTab(tabLayout.getTabAt(index))
            } finally {
                syncing = false
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        if (syncing) return
        // After a tap, the scroll state is reset so the settle that follows does not re-pick a
        // tab.
        selectingTab = true
        dragging = false
        settling = false
        var index = tab.position
        index = tabIndexConverter?.invoke(index) ?: index
        // 切换为快速滚动
        val lm = recyclerView.layoutManager
        // A negative converted index leaves the list where it is.
        if (lm is SmartLayoutManager) lm.fastScroll = true
        if (index >= 0) recyclerView.smoothScrollToPosition(index)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                dragging = true
                selectingTab = false
                settling = false
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                settling = true
            }
            RecyclerView.SCROLL_STATE_IDLE -> {
                // A tab is picked at rest only after a fling that the user started, not one
                // started by a tab tap.
                if (!selectingTab && settling) {
                    syncTabToScroll()
                }
                dragging = false
                selectingTab = false
                settling = false
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dragging) syncTabToScroll()
    }
}
