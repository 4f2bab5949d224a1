package app.adapter.delegate

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class ItemClickListener(val adapter: MultiItemTypeAdapter<*>, val holder: ViewHolder) :
    View.OnClickListener {

    /**
     * Does nothing when mOnItemClickListener is unset; otherwise the reported position is adapterPosition minus
     * adapter.headersCount.
     */
    override fun onClick(v: View) {
        adapter.mOnItemClickListener?.let {
            val position = holder.adapterPosition - adapter.headersCount
            it.onItemClick(v, holder, position)
        }
    }
}
