package app.home.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.home.ui.HomeNestedScrollActivity

/**
 * Updates the nested-scroll home screen's subscribe float whenever the combined listener reports
 * an open event.
 */
class NestedScrollSubscribeListener(private val nestedScrollActivity: HomeNestedScrollActivity) : CombinedListener {

    override fun onOpen() {
        nestedScrollActivity.updateSubscribeFloat()
    }
}
