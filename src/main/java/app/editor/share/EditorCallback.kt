/*
 * Forwards every state change, open and close event to the editor's navigation handling.
 */
package app.editor.share

import app.ui.util.setGone
import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.editor.EditorActivity

class EditorCallback(val activity: EditorActivity) : CombinedListener {
    override fun onStateChanged(state: Int) {
        activity.handleNavigation()
    }

    override fun onOpen() {
        activity.handleNavigation()
        val adProxy = activity.adProxy
        // On open, the banner is marked hidden and its container is set gone, unless the ad proxy
        // is already closed.
        if (!adProxy.closed) {
            adProxy.hidden = true
            adProxy.bannerContainer.setGone(true)
        }
    }

    override fun onClose() {
        activity.handleNavigation()
    }
}
