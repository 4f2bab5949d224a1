/*
 * A Runnable that matches ScrollToPositionTask for the effect list. It clears fastScroll, starts a
 * smooth scroll to the stored position and registers a TabScrollListener for the function and that
 * position.
 */
package app.editor.effect.listener

import androidx.recyclerview.widget.RecyclerView
import com.cs.bd.jaltanor.func.editor.core.util.SmartLayoutManager
import com.cs.bd.jaltanor.func.editor.function.effect.EffectFunction
import com.cs.bd.jaltanor.func.editor.function.effect.TabScrollListener

class EffectTabScrollTask(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val function: EffectFunction
) : Runnable {
    override fun run() {
        // Throws if the list's layout manager is not a SmartLayoutManager.
        val manager = recyclerView.layoutManager as SmartLayoutManager
        manager.fastScroll = false
        recyclerView.smoothScrollToPosition(position)
        recyclerView.addOnScrollListener(TabScrollListener(function, position))
    }
}
