/*
 * Keeps one lazily built AdManagerImpl cache, keyed by ad unit id, and offers ways to check it,
 * preload into it and show from it. preloadAd first registers the caller's listener for the unit.
 * It then takes one of four paths: store placeholder data, report that a cached ad is ready
 * through onAdLoadStarted, skip because a load is already running, or mark the unit as loading and
 * send a slot request through TrackerContext. The display methods pass the unit to the cache's
 * show, so an ad should already be cached for that unit. Listeners in this package treat
 * onAdLoadStarted as "ready to show".
 */
package com.cs.bd.jaltanor.ad

import android.content.Context
import android.util.Size
import android.widget.FrameLayout
import app.ad.ecpm.AdInfoWrap
import lib.common.core.biz.ad.AdLoadCallback
import app.ad.ecpm.AdManagerImpl
import app.ad.cache.AdCache
import app.ad.cache.AdListener
import app.ad.cache.AdListenerWrapper
import app.ads.source.TimeoutAdSource
import lib.common.core.sdk.TrackerContext
import lib.common.core.sdk.params.AdSlotConfig

class AdManager {

    /**
     * Declared as AdCache but built as AdManagerImpl; the casts in preloadAd, displayAd,
     * displayAdWithListener and getAdHolder depend on that. The lazy delegate creates it on first
     * use.
     */
    private val adProvider: AdCache by lazy { AdManagerImpl() }

    /**
     * @param adUnitId 广告位
     * @return 是否已经缓存了广告
     */
    fun isAdCached(adUnitId: String) = adProvider.getFreshAdData(adUnitId) != null

    /**
     * @param adUnitId 广告位
     * @return 是否正在加载
     */
    fun isAdReady(adUnitId: String) = adProvider.isLoading(adUnitId)

    /**
     * 预加载广告
     */
    fun preloadAd(
        context: Context,
        adUnitId: String,
        adType: Int,
        size: Size?,
        listener: AdListener
    ) {

        // Registered before the branch, so each path below reaches the caller's listener through
        // getListener.
        adProvider.putListener(adUnitId, listener)
        (adProvider as AdManagerImpl).run {
            // The cases are tested in order. A second call made while a request is running reaches
            // isLoading and returns without calling the listener.
            when {
                adUnitId == "-1" -> {
                    // 广告位为"-1"时直接放入占位的广告数据
                    putAdData(adUnitId, AdInfoWrap(Object()))
                    getListener(adUnitId)?.onAdLoadStarted(adUnitId)
                }
                // A fresh cached ad is reported at once through onAdLoadStarted and no request is
                // sent, e.g. the loadAd overload below displays on this callback.
                getFreshAdData(adUnitId) != null -> {
                    getListener(adUnitId)?.onAdLoadStarted(adUnitId)
                }
                isLoading(adUnitId) -> {
                    // 略过重复请求
                }
                else -> {
                    // Marked as loading before the request, so repeated calls take the isLoading
                    // branch until this flag is cleared.
                    setLoading(adUnitId, true)
                    //请求广告为消耗流量之前的统计点。
                    getListener(adUnitId)?.onAdRewarded(adUnitId)
                    // A non-numeric unit id becomes -1 in the slot config, while the string id
                    // still keys the cache and the callback.
                    val id = adUnitId.toIntOrNull() ?: -1
                    val builder = AdSlotConfig.Builder(
                        context,
                        id,
                        "793",
                        -1,
                        "",
                        AdLoadCallback(adUnitId, this, context)
                    )
                    // adType and size come from the caller; preloadAdWithListener passes 1 and
                    // null.
                    builder.adSource = TimeoutAdSource(context, adType, size)
                    builder.autoLoad = true
                    builder.loadType = 1
                    builder.cacheEnabled = false
                    // AdLoadCallback was given the unit id and this AdManagerImpl when the builder
                    // was made.
                    TrackerContext.request(AdSlotConfig(builder, null))
                }
            }
        }
    }

    /**
     * 预加载广告并设置监听
     */
    fun preloadAdWithListener(context: Context, adUnitId: String, listener: AdListener) {
        // Uses a fixed adType of 1 and no size.
        preloadAd(context, adUnitId, 1, null, listener)
    }

    /**
     * Only preloads: nothing is displayed, even when the ad is cached.
     */
    fun loadAd(context: Context, adUnitId: String, listener: AdListener) =
        preloadAdWithListener(context, adUnitId, listener)

    /**
     * 弹出广告
     */
    @JvmOverloads
    fun displayAd(context: Context, adUnitId: String, adContainer: FrameLayout? = null) {
        (adProvider as AdManagerImpl).show(context, adUnitId, adContainer)
    }

    /**
     * @param adUnitId 广告位
     * @param adContainer bannerView 父view
     * @param listener 广告回调
     */
    fun displayAdWithListener(
        context: Context,
        adUnitId: String,
        adContainer: FrameLayout? = null,
        listener: AdListener? = null
    ) {

        // A null listener leaves the listener already registered for the unit in place.
        if (listener != null) {
            adProvider.putListener(adUnitId, listener)
        }
        (adProvider as AdManagerImpl).show(context, adUnitId, adContainer)
    }

    /**
     * Puts the unit's ad into the given container (a feed's new ad slot): at once when one is
     * ready, else as soon as the unit's load (the one in flight, or a new one) has it ready; the
     * unit's listener hears the events as before.
     */
    fun loadAd(context: Context, adUnitId: String, adContainer: FrameLayout) {
        // A cached ad is shown at once, and no new listener is registered.
        if (isAdCached(adUnitId)) {
            displayAd(context, adUnitId, adContainer)
            return
        }
        // Wraps the listener registered before this call, so super keeps it informed. preloadAd
        // then registers the wrapper in its place.
        preloadAd(context, adUnitId, 1, null, object : AdListenerWrapper(adProvider.getListener(adUnitId)) {
            // Ensures the ad is displayed only once, even if the wrapper gets onAdLoadStarted more
            // than once.
            private var shown = false

            override fun onAdLoadStarted(adId: String) {
                super.onAdLoadStarted(adId)
                if (!shown) {
                    shown = true
                    displayAd(context, adUnitId, adContainer)
                }
            }
        })
    }

    /** The cache holding the loaded and the shown ads per unit. */
    fun getAdHolder(): AdManagerImpl = adProvider as AdManagerImpl

    companion object {
        @JvmField
        val instance: AdManager = AdManager()

        /**
         * Returns the same object as instance, exposed as a static method for Java callers.
         */
        @JvmStatic
        fun getInstance(): AdManager = instance
    }
}
