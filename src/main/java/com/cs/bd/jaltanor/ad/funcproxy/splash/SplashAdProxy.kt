/*
 * Loads and shows an open ad for one of several source types and forwards AdListener events to an
 * optional OpenAdCallback on the main thread. The source type picks the ad key and a statistics
 * position code. requestAd shows a cached ad at once; otherwise it preloads with this proxy as
 * listener, and onAdLoaded shows the ad when showWhenLoaded is set. Most events log
 * elapsedSeconds, and closing stores the close time in MMKV.
 */
package com.cs.bd.jaltanor.ad.funcproxy.splash

import android.content.Context
import android.view.View
import com.cs.bd.jaltanor.MainApplication
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.cs.bd.jaltanor.util.kit.StoreKit
import app.ad.cache.AdListener
import app.ads.openad.OpenAdCallback
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger

class SplashAdProxy(
    private val context: Context,
    private val sourceType: Int,
    private val listener: OpenAdCallback? = null,
    private val startTime: Long = System.currentTimeMillis(),
    private val showWhenLoaded: Boolean = false
) : AdListener  {
    /**
     * Fixed at construction. Types 1, 3 and any other value choose between a primary and an
     * alternative id through ProductIds.select; type 2 uses getSecondaryOpenId.
     */
    private val adKey: String = when(sourceType) {
        1 -> ProductIds.select(ProductIds.firstOpenAdId, ProductIds.firstOpenAdIdAlt)
        2 -> ProductIds.getSecondaryOpenId()
        3 -> ProductIds.select(ProductIds.thirdOpenAdId, ProductIds.thirdOpenAdIdAlt)
        else ->  ProductIds.select(ProductIds.defaultOpenAdId, ProductIds.defaultOpenAdIdAlt)
    }

    /**
     * Codes differ from the source numbers: type 1 gives "1", 2 gives "4", 3 gives "2", and
     * anything else gives "3".
     */
    val positionCode: String
        get() = when(sourceType) {
            1 -> "1"
            2 -> "4"
            3 -> "2"
            else -> "3"
        }

    // Seconds since startTime, or "-1" for source type 4
    val elapsedSeconds: String
        get() = if(sourceType == 4) "-1" else ((System.currentTimeMillis() - startTime) / 1000F).toString()

    fun requestAd() {
        if (AdManager.instance.isAdCached(adKey)) {
            showAd(context)
        } else {
            // The request statistic is skipped when the ad is already ready, but the preload call
            // is made in both cases.
            if (!AdManager.instance.isAdReady(adKey)) {
                StatsLogger.logOperation(Keys104.OpenAd.open_ad_request.name, elapsedSeconds, positionCode)
            }
            AdManager.instance.preloadAdWithListener(context, adKey, this)
        }
    }

    fun showAd(context: Context) {
        AdManager.instance.displayAdWithListener(context, adKey, null, this)
    }

    override fun onAdLoaded(adId: String) {
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_filled.name, elapsedSeconds, positionCode)
        MainThreadKit.runOnMainThread {
            listener?.onAdLoaded()
            if(showWhenLoaded) {
                // Prefers the current activity from activityRef and falls back to the
                // constructor's context when it is null.
                showAd(MainApplication.appLifecycleManager.activityRef?.get() ?: context)
            }
        }
    }

    override fun onAdShown() { }

    override fun onAdFailToShow(code: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            listener?.onAdError(code, msg)
        }

    }

    override fun onAdRewarded(id: String?) {
        super.onAdRewarded(id)
    }

    override fun onAdDislikeClicked(view: View?) { }

    override fun onAdShowed() {
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_show.name, elapsedSeconds, positionCode)
        MainThreadKit.runOnMainThread{
            listener?.onAdShow()
        }
    }

    override fun onAdFailToLoad(adId: String, code: Int, msg: String) {
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_failed.name, elapsedSeconds, positionCode)
        // The second event carries the error code instead of the elapsed time.
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_filled_failed.name, null, positionCode, code.toString())
        MainThreadKit.runOnMainThread {
            listener?.onAdFailed(code, msg)
        }
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_cli.name, null, positionCode)
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.OpenAd.open_ad_close.name, elapsedSeconds, positionCode)
        // Stores the close time in milliseconds under key_last_open_ad_show.
        StoreKit.getMmkv().putLong("key_last_open_ad_show", System.currentTimeMillis())
        MainThreadKit.runOnMainThread {
            // The callback gets onAdStart before onAdClose.
            listener?.onAdStart()
            listener?.onAdClose()
        }
    }
}
