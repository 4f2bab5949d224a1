/*
 * Routes listener events to PreDorriTixActivity. Close and state-change events go to the DorriTix
 * screen only when SolreLinCounter.markTried(2) returns true, and otherwise finish the activity.
 */
package app.dorritix.listener

import app.solrelin.SolreLinCounter
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.dorritix.PreDorriTixActivity

class PreDorriTixCallback(private val activity: PreDorriTixActivity) : CombinedListener {
    override fun onClose() {
        if (SolreLinCounter.markTried(2)) {
            activity.navigateToDorriTix()
        } else {
            activity.finish()
        }
    }

    override fun onStateChanged(state: Int) {
        // The state value is ignored; the behaviour matches onClose.
        if (SolreLinCounter.markTried(2)) {
            activity.navigateToDorriTix()
        } else {
            activity.finish()
        }
    }

    /**
     * Opening proceeds without consulting SolreLinCounter.
     */
    override fun onOpen() {
        activity.navigateToDorriTix()
    }
}
