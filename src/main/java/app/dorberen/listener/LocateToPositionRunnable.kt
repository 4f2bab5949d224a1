/*
 * When run, scrolls a RecyclerView smoothly to one position. It first turns off the
 * SmartLayoutManager's fastScroll, then attaches a LocateToPositionScrollListener that is given
 * the same view, position and function.
 */
package app.dorberen.listener

import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.dorberen.DorbeRenFunction
import com.cs.bd.jaltanor.func.dorberen.LocateToPositionScrollListener

class LocateToPositionRunnable(
    private val mRecyclerView: RecyclerView,
    private val position: Int,
    phFragment: DorbeRenFunction
) : Runnable {
    private val owner = phFragment

    override fun run() {
        (mRecyclerView.layoutManager as SmartLayoutManager).fastScroll = false
        mRecyclerView.smoothScrollToPosition(position)
        // Each run adds another listener.
        mRecyclerView.addOnScrollListener(LocateToPositionScrollListener(mRecyclerView, position, owner))
    }
}
