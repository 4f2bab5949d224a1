package ads.interstitial

import android.app.Activity
import app.abtest.config.Ab1194Config
import app.jaltanor.core.business.config.ProductIds
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager

/**
 * The interstitial a home page loads when the user leaves for the album and shows on return
 * (the fixed unit 08|24, entrance 10): showAdIfDue displays it only once it is cached.
 */
class TimedInterstitialAd(private val activity: Activity) {

    private val adUnitId: String
        get() = ProductIds.selectId(ProductIds.productId08, ProductIds.productId24)

    private fun canShowAd(): Boolean = !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(10L)

    fun loadAd() {
        if (!canShowAd()) return
        AdManager.instance.preloadAd(activity, adUnitId, 1, null, FixedPlacementStatsListener())
    }

    fun showAdIfDue() {
        if (!canShowAd() || !AdManager.instance.isAdCached(adUnitId)) return
        AdManager.instance.displayAd(activity, adUnitId)
    }
}
