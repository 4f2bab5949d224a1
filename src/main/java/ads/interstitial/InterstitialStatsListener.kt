/*
 * Logs interstitial fill and failure stats with the placeId given at construction as the source,
 * so one class can serve any placement. A null placeId is passed to logOperation unchanged. All
 * other callbacks are empty or use the interface defaults.
 */
package ads.interstitial

import android.view.View
import app.alliance.usage.CommonUtils
import app.ad.cache.AdListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

/** 插屏广告统计：filled / failed / filled_failed */
class InterstitialStatsListener(private val placeId: String?) : AdListener {
    override fun onAdClicked() {
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled.name, source = placeId)
    }

    override fun onAdLoaded() {
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, source = placeId)
        // The error code goes in the position field next to the failed event; for example,
        // errorCode 5 is logged as "5".
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled_failed.name, source = placeId, position = errorCode.toString())
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
    }
}
