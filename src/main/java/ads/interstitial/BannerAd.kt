package ads.interstitial

import android.content.Context
import android.widget.FrameLayout
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import app.jaltanor.core.business.config.ProductIds
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager

/**
 * Banner at a result page's ad position (3 share page, 5 animal result) shown in [container].
 * Subscribers and positions switched off by the A/B config get none; [shown] turns true once the
 * banner is on screen.
 */
class BannerAd(
    private val context: Context,
    private val position: Int,
    private val isAdvanceStep: Boolean,
    private val container: FrameLayout
) : AdListener {
    private val adUnitId = ProductIds.selectId(ProductIds.productId13, ProductIds.productId29)
    @JvmField
    var shown = false
    var isShown: Boolean
        get() = shown
        set(value) {
            shown = value
        }
    private var destroyed = false

    fun loadAd() {
        if (isAdvanceStep || PurchaseManager.isSubscribed() || !Ab1194Config.isEntranceEnabled(position.toLong())) {
            return
        }
        destroyed = false
        if (AdManager.instance.isAdCached(adUnitId)) {
            AdManager.instance.displayAdWithListener(context, adUnitId, container, this)
        } else {
            AdManager.instance.preloadAdWithListener(context, adUnitId, this)
        }
    }

    override fun onAdLoadStarted(adId: String) {
        if (!destroyed && !shown) {
            AdManager.instance.displayAdWithListener(context, adUnitId, container, this)
        }
    }

    override fun onAdShown() {
        shown = true
    }

    fun destroyAd() {
        destroyed = true
        container.removeAllViews()
    }
}
