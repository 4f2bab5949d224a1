package app.home.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity

/**
 * Refreshes the coordinator home screen's floating view whenever the combined listener reports an
 * open event.
 */
class CoordinatorSubscribeListener(private val coordinatorActivity: HomeCoordinatorActivity) : CombinedListener {

    override fun onOpen() {
        coordinatorActivity.refreshFloatView()
    }
}
