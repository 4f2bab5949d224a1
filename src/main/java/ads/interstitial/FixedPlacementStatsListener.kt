/*
 * Logs fill and failure stats for the fixed placement under source 5. Every other callback is
 * empty or falls back to the interface defaults, and unlike ActivityInterstitialListener it starts
 * no follow-up action.
 */
package ads.interstitial

import android.view.View
import app.alliance.usage.CommonUtils
import app.ad.cache.AdListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * 固定广告位（source=5）的统计：filled / failed / filled_failed。
 */
class FixedPlacementStatsListener : AdListener {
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
        // A fill is counted when loading starts, not in onAdLoaded.
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled.name, source = "5")
    }

    override fun onAdLoaded() {
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, source = "5")
        // The error code is sent as the position text; for example, errorCode 2 becomes "2".
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled_failed.name, source = "5", position = errorCode.toString())
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
    }
}
