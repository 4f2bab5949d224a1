/*
 * On a tap on an effect item, asks the holder to start its download. Only when that returns true
 * does it clear fastScroll and smoothly scroll the effect list to the holder's position.
 */
package app.editor.effect.listener

import android.view.View
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.effect.EffectAdapter

class EffectHolderClickListener(val holder: EffectAdapter.EffectHolder, val adapter: EffectAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        if (holder.startDownload()) {
            val manager = adapter.recyclerView.layoutManager as SmartLayoutManager
            manager.fastScroll = false
            adapter.recyclerView.smoothScrollToPosition(holder.adapterPosition)
        }
    }
}
