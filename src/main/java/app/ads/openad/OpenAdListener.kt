/*
 * Logs open-ad timing and failures to StatsLogger, measured from the start time given at
 * construction. All other AdListener events are ignored or passed to the interface defaults.
 */
package app.ads.openad

import android.view.View
import app.ad.cache.AdListener
import app.alliance.usage.CommonUtils
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

internal class OpenAdListener constructor(
    private val startTime: Long,
    private val fromCache: Boolean
) : AdListener {

    override fun onAdLoadStarted(adId: String) {
        // Elapsed time is logged in seconds as a float string; for example, 2500 ms after
        // startTime gives "2.5".
        StatsLogger.logOperation(
            Keys104.OpenAd.open_ad_filled.name,
            ((System.currentTimeMillis() - startTime) / 1000f).toString(),
            "4"
        )
    }

    override fun onAdFailed(adId: String, adError: Int, msg: String) {
        val gap = (System.currentTimeMillis() - startTime) / 1000f
        StatsLogger.logOperation(
            Keys104.OpenAd.open_ad_failed.name,
            gap.toString(),
            "4"
        )
        // A second entry carries the error code, tagged "4" when the ad came from cache and "2"
        // otherwise.
        StatsLogger.logOperation(
            Keys104.OpenAd.open_ad_filled_failed.name,
            null,
            if (fromCache) "4" else "2",
            adError.toString()
        )
    }

    override fun onAdError(type: Int, code: String) {
        super.onAdError(type, code)
    }

    override fun onAdLoaded() {

    }


    override fun onAdShown() {}


    override fun onAdClicked() {}

    override fun onAdClosed() {}


    override fun onAdDislikeClicked(view: View?) {}

    override fun onAdRewarded(awardType: String?) {
        super.onAdRewarded(awardType)
    }


}
