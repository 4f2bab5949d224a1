package app.adapter.delegate

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class ItemLongClickListener(val adapter: MultiItemTypeAdapter<*>, val holder: ViewHolder) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // If mOnItemClickListener is set but is not a MultiItemTypeAdapter.SimpleOnItemClickListener, this cast throws
        // ClassCastException.
        adapter.mOnItemClickListener?.let {
            val position = holder.adapterPosition - adapter.headersCount
            // long clicks are never consumed
            it as MultiItemTypeAdapter.SimpleOnItemClickListener
            return false
        }
        return false
    }
}
