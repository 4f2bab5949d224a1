package app.home.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.home.ui.HomeActivity

/**
 * Refreshes the home screen's navigation VIP display when the combined listener reports an open
 * event.
 */
class HomeActivityListener(private val homeActivity: HomeActivity) : CombinedListener {
    override fun onOpen() {
        homeActivity.refreshNavVip()
    }
}
