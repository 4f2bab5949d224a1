/*
 * Wraps an interstitial loader for source 7. It logs stats and forwards the loaded, failed, error
 * and closed callbacks to the wrapped listener, while clicks are only logged. When the load starts
 * it displays the ad at once using loader.adUnitId. onAdLoaded publishes true through
 * loader.resultHolder and cancels the "timer_ad" timer task.
 */
package ads.interstitial

import android.content.Context
import android.view.View
import app.alliance.usage.CommonUtils
import app.ad.cache.AdListener
import app.ui.util.TimerManager
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * 插屏广告（source=7）监听：记录统计并把回调转发给 listener；广告填充后直接展示。
 */
class ChainedInterstitialListener(private val context: Context, private val loader: InterstitialAdLoader, private val listener: AdListener) : AdListener {
    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_click.name, source = "7")
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled.name, source = "7")
        // Display starts from the load-start callback, with no cache check here.
        AdManager.instance.displayAd(context, loader.adUnitId)
    }

    override fun onAdLoaded() {
        // The wrapped listener hears onAdLoaded before the view stat is logged and before the
        // result is published.
        listener.onAdLoaded()
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_view.name, source = "7")
        // 通知 loader 的结果持有者
        loader.resultHolder.setValue(true)
        // 取消定时任务
        TimerManager.cancelTask("timer_ad")
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        // A failure is forwarded but does not touch resultHolder or cancel the timer, so a failed
        // load leaves "timer_ad" scheduled and no result published.
        listener.onAdFailed(adId, errorCode, msg)
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, source = "7")
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled_failed.name, source = "7")
    }

    override fun onAdError(errorCode: Int, msg: String) {
        listener.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
        listener.onAdClosed()
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_close.name, source = "7")
    }
}
