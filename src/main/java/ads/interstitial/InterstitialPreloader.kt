/*
 * Preloads and shows an interstitial for source 6 and logs its request, fill, view, click, failure
 * and close stats. load fetches an ad for placeId unless the user is subscribed, entrance 11 is
 * off or an ad is already cached. show or showWithCallback then displays the cached ad and keeps
 * the caller's callback in pendingCallback. Because this same instance is given to preloadAd as
 * the listener, a later onAdClosed or onAdError runs that callback and clears it.
 */
package ads.interstitial

import android.content.Context
import android.view.View
import app.alliance.usage.CommonUtils
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104

/**
 * 插屏广告预加载器（source=6）。
 * 调用方传入的 callback 只调用一次。
 */
class InterstitialPreloader : AdListener {
    // 预加载 placeId：通过 productId 选出
    private val placeId = ProductIds.selectId(
        ProductIds.productId12,
        ProductIds.productId28
    )

    /**
     * Holds at most one continuation. A second show while an ad is cached overwrites the first
     * callback, which then never runs.
     */
    private var pendingCallback: (() -> Unit)? = null

    /** 预加载（已有缓存广告时不加载） */
    fun load(context: Context) {
        // vip/付费用户不需要展示广告
        if (PurchaseManager.isSubscribed() || !Ab1194Config.isEntranceEnabled(11)) return
        // If an ad is already cached, nothing is loaded and no request is logged.
        if (AdManager.instance.isAdCached(placeId)) return
        // The request stat is logged only when isAdReady is false; the preload runs in both cases.
        if (!AdManager.instance.isAdReady(placeId)) {
            // 没有可用广告时记录一次请求
            StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_request.name, source = "6")
        }
        // Passing this as the listener sends the load and display callbacks below back to this
        // instance.
        AdManager.instance.preloadAd(context, placeId, 1, null, this)
    }

    fun show(context: Context, onAdClose: () -> Unit) = showWithCallback(context, onAdClose)

    /**
     * 展示广告。关闭广告（或无广告可播）时调用 onAdClose，且仅调用一次。
     */
    fun showWithCallback(context: Context, onAdClose: () -> Unit) {
        // Without a cached ad the callback runs at once, synchronously, and pendingCallback is
        // left unchanged.
        if (AdManager.instance.isAdCached(placeId)) {
            pendingCallback = onAdClose
            AdManager.instance.displayAd(context, placeId)
        } else {
            onAdClose()
        }
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_click.name, source = "6")
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(adapterView: View?) {
    }

    override fun onAdRewarded(adData: String?) {
        super.onAdRewarded(adData)
    }

    override fun onAdLoadStarted(adId: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled.name, source = "6")
    }

    override fun onAdLoaded() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_view.name, source = "6")
    }

    /**
     * A failure does not touch pendingCallback; only onAdError and onAdClosed release it.
     */
    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, source = "6")
        StatsLogger.logOperation(
            Keys104.InterstitialAd.ad_inter_filled_failed.name,
            source = "6",
            position = errorCode.toString()
        )
    }

    override fun onAdError(errorCode: Int, msg: String) {
        // 仅调用一次续接回调
        pendingCallback?.invoke()
        // Clearing the callback after the call stops a later error or close from running it a
        // second time.
        pendingCallback = null
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_close.name, source = "6")
        pendingCallback?.invoke()
        pendingCallback = null
    }
}
