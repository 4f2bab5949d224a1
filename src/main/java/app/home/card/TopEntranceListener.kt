/*
 * Forwards the combined listener's open, close and state-change callbacks to the adapter's click
 * handling for one item id.
 */
package app.home.card

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.home.adapter.HomeTopEntranceStyle2RVAdapter

internal class TopEntranceListener(
    private val key: String,
    private val adapter: HomeTopEntranceStyle2RVAdapter,
    private val itemId: Long
) : CombinedListener {

    /**
     * Set only by onReset and handed to handleClick from onOpen.
     */
    private var cancelled = false

    override fun onOpen() {
        handleClick(cancelled)
    }

    override fun onReset() {
        // Reset records the flag and triggers no click.
        cancelled = true
    }

    override fun onClose() {
        handleClick(false)
    }

    override fun onStateChanged(state: Int) {
        handleClick(false)
    }

    /**
     * Every path lands on the same adapter call for the stored item id.
     */
    private fun handleClick(unlock: Boolean) {
        adapter.handleClick(itemId)
    }

}
