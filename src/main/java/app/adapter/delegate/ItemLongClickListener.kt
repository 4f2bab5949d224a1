package app.adapter.delegate

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class ItemLongClickListener(val adapter: MultiItemTypeAdapter<*>, val holder: ViewHolder) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // If mOnItemClickListener is set, the long click is passed on to it.
        adapter.mOnItemClickListener?.let {
            val position = holder.adapterPosition - adapter.headersCount
            // the listener decides whether the long click is consumed
            return it.onItemLongClick(v, holder, position)
        }
        return false
    }
}
