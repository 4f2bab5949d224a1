package app.adapter.delegate

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder

internal class ItemLongClickListener(val adapter: MultiItemTypeAdapter<*>, val holder: ViewHolder) :
    View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // If d_4 is set but is not a MultiItemTypeAdapter.b_2, this cast throws
        // ClassCastException.
        adapter.d_4?.let {
            val position = holder.adapterPosition - adapter.a()
            // long clicks are never consumed
            it as MultiItemTypeAdapter.b_2
            return false
        }
        return false
    }
}
