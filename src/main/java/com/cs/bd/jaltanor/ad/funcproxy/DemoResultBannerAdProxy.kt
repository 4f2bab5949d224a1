/*
 * Requests and places a banner ad on a result screen, unless the user is subscribed or entrance 12
 * is disabled. A cached banner is shown at once. Otherwise the context and container are kept in
 * weak references, the proxy observes the context's lifecycle, and a preload starts with this
 * proxy as listener. When the ad is ready it is shown in the kept container. Failed loads are
 * retried while retryCount allows and the context is still alive.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.ad.cache.AdListener
import app.jaltanor.core.business.config.ProductIds
import app.abtest.config.Ab1194Config
import app.stats.StatsLogger
import lib.ui.base.ext.util.getResources
import java.lang.ref.WeakReference

class DemoResultBannerAdProxy : AdListener, DefaultLifecycleObserver {

    /**
     * Weak references, so a finished screen is not kept alive. Both are cleared after display and
     * in onDestroy.
     */
    private var contextRef: WeakReference<Context>? = null
    private var containerRef: WeakReference<FrameLayout>? = null
    private val adUnitId = ProductIds.selectId(ProductIds.productId13, ProductIds.productId29)
    /**
     * Counts down in onAdFailed across all requests made by this instance.
     */
    private var retryCount = 3

    override fun onAdLoaded() {
        StatsLogger.logOperation(Keys104.BannerAd.ad_banner_view.name)
    }

    override fun onAdLoadStarted(adUnitId: String) {
        StatsLogger.logOperation(Keys104.BannerAd.ad_banner_filled.name)
        val context = contextRef?.get()
        val container = containerRef?.get()
        if (context != null && container != null) {
            AdManager.instance.displayAdWithListener(context, this.adUnitId, container, this)
        } else {
            val message = "[Show] 广告展示失败 Context[$context] Container[$container]"
        }
        // Cleared in both cases, so a later ready signal shows nothing unless requestBanner is
        // called again.
        contextRef = null
        containerRef = null
    }

    override fun onAdShown() {
        // no-op
    }

    fun requestBanner(context: Context, adContainer: FrameLayout) {
        if (PurchaseManager.isSubscribed() || !Ab1194Config.isEntranceEnabled(12L)) {
            return
        }

        if (AdManager.instance.isAdCached(adUnitId)) {
            // 缓存命中
            AdManager.instance.displayAdWithListener(context, adUnitId, adContainer, this)
        } else {
            if (AdManager.instance.isAdReady(adUnitId)) {
                // 广告没有缓存，且在预加载过程中
            } else {
                // 广告没有缓存并且没有预加载，
                StatsLogger.logOperation(Keys104.BannerAd.ad_banner_request.name)
            }
            contextRef = WeakReference(context)
            containerRef = WeakReference(adContainer)
            (context as LifecycleOwner).lifecycle.addObserver(this)
            preloadBanner(context)
        }
    }

    fun preloadBanner(context: Context) {
        AdManager.instance.preloadAd(
            context,
            adUnitId,
            adType = 1,
            size = getResources().displayMetrics.widthPixels.let {
                // The height keeps a 64:360 ratio to the screen width, e.g. a width of 1080 px
                // gives 1080 * 64 / 360 = 192 px.
                Size(it, (it * 64f / 360f).toInt())
            },
            listener = this
        )
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.BannerAd.ad_banner_click.name)
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.BannerAd.ad_banner_close.name)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        contextRef = null
        containerRef = null
    }

    override fun onAdFailed(adUnitId: String, code: Int, message: String) {
        StatsLogger.logOperation(Keys104.BannerAd.ad_banner_failed.name)
        val context = contextRef?.get()
        // The value is compared before it is decremented. Starting at 3: 3 > 1 retries (now 2), 2
        // > 1 retries (now 1), and 1 > 1 fails, so the third failure goes to super. A cleared
        // context also stops retrying.
        if (retryCount-- > 1 && context != null) {
            preloadBanner(context)
        } else {
            super.onAdFailed(adUnitId, code, message)
        }
    }
}
