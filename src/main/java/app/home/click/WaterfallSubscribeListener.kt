package app.home.click

import app.subscribe.listener.CombinedListener
import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity

/**
 * Updates the waterfall home screen's subscribe float whenever the combined listener reports an
 * open event.
 */
class WaterfallSubscribeListener(private val waterfallActivity: HomeWaterfallActivity) : CombinedListener {

    override fun onOpen() {
        waterfallActivity.updateSubscribeFloat()
    }
}
