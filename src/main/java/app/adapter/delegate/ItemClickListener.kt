package app.adapter.delegate

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class ItemClickListener(val adapter: MultiItemTypeAdapter<*>, val holder: ViewHolder) :
    View.OnClickListener {

    /**
     * Does nothing when d_4 is unset; otherwise the reported position is adapterPosition minus
     * adapter.a().
     */
    override fun onClick(v: View) {
        adapter.d_4?.let {
            val position = holder.adapterPosition - adapter.a()
            it.a(v, holder, position)
        }
    }
}
