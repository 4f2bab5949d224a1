/*
 * Applies each non-empty list of FuncResourceInfo to the activity's horizontal carousel; empty
 * lists change nothing. The adapter's items are replaced, and DiffUtil dispatches the changes from
 * the old list to the new one. The RecyclerView is then rewired: change animations are turned on,
 * a PagerSnapHelper is attached, and a new CenterZoomLayoutManager is installed. Finally the list
 * scrolls to position 0 and the next button becomes visible.
 */
package app.dorberen.listener

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenItemDecoration
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenScrollListener
import com.cs.bd.jaltanor.func.dorberen.PreDorbeRenActivity
import com.cs.bd.jaltanor.func.dorberen.adapter.PreDorbeRenDiffUtil
import com.cs.bd.jaltanor.func.dorberen.util.CenterZoomLayoutManager

class PreDorbeRenListObserver(private val activity: PreDorbeRenActivity) : Observer<List<FuncResourceInfo>> {
    /**
     * Kept across emissions so later lists do not stack extra decorations or scroll listeners.
     */
    private var decorationsAdded = false
    override fun onChanged(dataList: List<FuncResourceInfo>) {
        if (dataList.isNotEmpty()) {
            val recyclerView = activity.binding.recyclerView
            val adapter = activity.adapter
            // The diff is built before items is reassigned, so it still sees the old list.
            val diffUtil = PreDorbeRenDiffUtil(adapter.items, dataList)
            adapter.items = dataList
            val diffResult = DiffUtil.calculateDiff(diffUtil)
            diffResult.dispatchUpdatesTo(adapter)
            recyclerView.adapter = activity.adapter
            (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = true
            // attachToRecyclerView throws IllegalStateException if a fling listener is already
            // set, so clearing it lets a new snap helper attach on every emission.
            recyclerView.onFlingListener = null
            //关联recyclerview
            PagerSnapHelper().attachToRecyclerView(recyclerView)
            val layoutManager: LinearLayoutManager = CenterZoomLayoutManager(activity)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            recyclerView.layoutManager = layoutManager
            // The decoration and scroll listener are added once, on the first non-empty emission.
            if (!decorationsAdded) {
                recyclerView.addItemDecoration(PreDorbeRenItemDecoration(activity))
                recyclerView.addOnScrollListener(PreDorbeRenScrollListener(activity))
                decorationsAdded = true
            }
            recyclerView.scrollToPosition(0)
            activity.binding.linearLayoutNext.visibility = View.VISIBLE
        }
    }
}
