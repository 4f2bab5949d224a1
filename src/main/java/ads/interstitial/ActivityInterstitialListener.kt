/*
 * Handles interstitial callbacks for the fixed placement logged as source 5. It records view,
 * click, close and failure stats, and it runs onAdFinished when the ad closes or fails. The entry
 * point is showIfEligible, which passes this object as the display listener so that the callbacks
 * below fire.
 */
package ads.interstitial

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.alliance.usage.CommonUtils
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104

/** 固定广告位（source=5）的插屏广告监听：view/click/close/failed */
class ActivityInterstitialListener(
    private val activity: AppCompatActivity,
    private val checkAd: Boolean,
    private val onAdFinished: () -> Unit,
) : AdListener {
    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_click.name, source = "5")
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
    }

    override fun onAdLoaded() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_view.name, source = "5")
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, source = "5")
        // A second failure event carries the error code as the position text; for example,
        // errorCode 3 is logged as position "3".
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled_failed.name, source = "5", position = errorCode.toString())
        // A failure ends the flow the same way a close does, so the caller goes on even though no
        // ad was seen.
        onAdFinished()
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_close.name, source = "5")
        onAdFinished()
    }

    fun showIfEligible() {
        // The ad is shown only when checkAd is set, the user is not subscribed and entrance 10 is
        // enabled. If any of these fails, the method returns without calling onAdFinished.
        if (!checkAd || PurchaseManager.isSubscribed() || !Ab1194Config.isEntranceEnabled(10)) return
        // Nothing is loaded here. If no ad is cached for the selected product id, the method just
        // returns and onAdFinished is not called.
        if (AdManager.instance.isAdCached(ProductIds.selectId(ProductIds.productId08, ProductIds.productId24))) {
            AdManager.instance.displayAdWithListener(activity, ProductIds.selectId(ProductIds.productId08, ProductIds.productId24), listener = this)
        }
    }

    companion object
}
