/*
 * Bridges ad and page events on the splash page to its proxy. State changes and close navigate
 * with false, and open navigates with true. Reset logs first-launch wait statistics before marking
 * the ad as loaded.
 */
package app.splash.flow

import app.subscribe.listener.CombinedListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.func.splash.SplashPageProxy
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * 广告以及页面回调，供广告使用
 */
class SplashPageAdCallback(
    val proxy: SplashPageProxy,
    val pageName: String
) : CombinedListener {

    /**
     * Set true only in onReset, after its first-launch statistics, and never set back to false
     * here.
     */
    var mAdLoaded = false
    private val pageSource: String get() = proxy.launchSource

    override fun onStateChanged(state: Int) {
        proxy.navigateByPurchase(false)
    }

    override fun onOpen() {
        proxy.navigateByPurchase(true)
    }

    override fun onReset() {
        if (proxy.isFirstLaunch) {
            val pageSource = pageSource
            if (proxy.isFirstLaunch) {
                StatsLogger.logOperation(
                    Keys104.SplashPgae.first_startpage_wait.name,
                    proxy.elapsedSeconds()
                )
                StatsLogger.logOperation(
                    Keys104.SplashPgae.start_subpage_show_0.name,
                    proxy.elapsedSeconds(),
                    pageName,
                    pageSource,
                    if (MainApplication.appLifecycleManager.inBackground) "2" else "1"
                )
            }
        }
        mAdLoaded = true
    }

    override fun onClose() {
        proxy.navigateByPurchase(false)
    }
}
