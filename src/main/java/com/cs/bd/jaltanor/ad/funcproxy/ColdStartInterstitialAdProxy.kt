/*
 * Shows a cold-start reward or interstitial ad for an activity once a pending type has been
 * recorded in showState. showAd reads and clears that type, then builds a proxy. In init, the
 * proxy subscribes to the activity lifecycle and to a ready LiveData. In onCreate it preloads the
 * unit with itself as listener. onAdLoadStarted posts true, and onChanged then displays the ad
 * once, unless the activity has stopped. The flow ends in onAdFinished, attachView.showIfEligible
 * or onAdFailToLoad.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104
import app.ad.cache.AdListener
import ads.interstitial.ActivityInterstitialListener
import app.jaltanor.core.business.config.ProductIds
import app.abtest.config.Ab1194Config
import app.stats.StatsLogger
import java.util.concurrent.atomic.AtomicInteger

class ColdStartInterstitialAdProxy private constructor(
    private val activity: AppCompatActivity,
    private val isRewardAd: Boolean,
    private val onAdFinished: () -> Unit,
    private val onAdFailToLoad: () -> Unit,
) : AdListener,
    DefaultLifecycleObserver,
    Observer<Boolean> {

    companion object {
        // 待展示的广告类型, 展示时重置为0
        @JvmField
        val showState = AtomicInteger(0)

        fun canShowAd(isRewardAd: Boolean): Boolean {
            return !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(if (isRewardAd) 4L else 6L)
        }

        fun showAd(activity: AppCompatActivity, onAdFinished: () -> Unit = {}, onAdFailToLoad: () -> Unit = {}) {
            // compareAndSet checks and clears the value in one step, so only one caller builds a
            // proxy. E.g. with state 2, the first test fails, and the second sets 0 and picks the
            // non-reward ad.
            val isRewardAd = when {
                showState.compareAndSet(1, 0) -> true
                showState.compareAndSet(2, 0) -> false
                else -> return
            }
            if (canShowAd(isRewardAd)) {
                // The instance is not stored; the observers it registers in init keep it
                // reachable.
                ColdStartInterstitialAdProxy(activity, isRewardAd, onAdFinished, onAdFailToLoad)
            } else {
                onAdFinished()
            }
        }
    }

    private var isStopped = false // 退到后台了
    private var hasRequested = false // 已经请求了
    /**
     * Set only when the ad was not cached at onCreate, so the filled stat is logged only for real
     * loads.
     */
    private var adRequested = false // 有正常请求广告的操作

    private val adUnitId = if (isRewardAd) {
        ProductIds.primaryId()
    } else {
        ProductIds.selectId(ProductIds.productId09, ProductIds.productId25)
    }

    /**
     * The first value is false, and onChanged ignores it.
     */
    private val readyLiveData = MutableLiveData(false)
    private val attachView = ActivityInterstitialListener(activity, isRewardAd, onAdFinished)
    private val adPosition = if (isRewardAd) "1" else "2"

    init {
        // A newly added observer is brought up to the lifecycle's current state, so onCreate runs
        // here if the activity is already created.
        activity.lifecycle.addObserver(this)
        readyLiveData.observe(activity, this)
    }

    override fun onAdLoaded() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_view.name, entrance = adPosition)
    }

    override fun onAdLoadStarted(adUnitId: String) {
        if (adRequested) {
            StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled.name, entrance = adPosition)
        }
        // postValue delivers the ready signal on the main thread, where onChanged displays the ad.
        readyLiveData.postValue(true)
    }

    override fun onAdShown() {
        // no-op
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_click.name, entrance = adPosition)
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_close.name, entrance = adPosition)
        // A reward ad leads on to attachView when entrance 10 is enabled. Otherwise the flow ends
        // here.
        if (isRewardAd && !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(10L)) {
            attachView.showIfEligible()
        } else {
            onAdFinished()
        }
    }

    override fun onChanged(ready: Boolean) {
        // hasRequested limits display to one call, and isStopped blocks it once the activity has
        // stopped.
        if (!ready || isStopped || hasRequested) {
            return
        }
        hasRequested = true
        // Registers this proxy as the unit's listener again, so the click and close callbacks come
        // here.
        AdManager.instance.displayAdWithListener(activity, adUnitId, listener = this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Same test as canShowAd(isRewardAd), run again when the lifecycle reaches onCreate.
        if (!PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(if (isRewardAd) 4L else 6L)) {
            if (AdManager.instance.isAdCached(adUnitId)) {
                // 缓存命中
            } else {
                adRequested = true
                if (AdManager.instance.isAdReady(adUnitId)) {
                    // 广告没有缓存，且在预加载过程中
                } else {
                    // 广告没有缓存并且没有预加载，
                    StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_request.name, entrance = adPosition)
                }
            }
            // Called in every cache state; for a cached ad, preloadAd calls onAdLoadStarted at
            // once.
            AdManager.instance.preloadAdWithListener(activity, adUnitId, this)
        } else if (isRewardAd && !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(10L)) {
            attachView.showIfEligible()
        } else {
            // With nothing to show, the flow finishes, and both observers are removed so the proxy
            // gets no further events.
            onAdFinished()
            activity.lifecycle.removeObserver(this)
            readyLiveData.removeObserver(this)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // After stopping, the proxy unsubscribes and never shows the ad, even if a ready signal
        // arrives later.
        isStopped = true
        activity.lifecycle.removeObserver(this)
        readyLiveData.removeObserver(this)
    }

    override fun onAdFailed(adUnitId: String, code: Int, message: String) {
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_failed.name, entrance = adPosition)
        StatsLogger.logOperation(Keys104.InterstitialAd.ad_inter_filled_failed.name, entrance = adPosition, extraOne = code.toString())
        // A failed load does not call onAdFinished; the caller's onAdFailToLoad handles what comes
        // next.
        onAdFailToLoad()
    }
}
