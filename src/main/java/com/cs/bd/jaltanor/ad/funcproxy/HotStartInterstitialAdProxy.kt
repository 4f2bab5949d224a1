/*
 * Shows one interstitial ad when the given activity comes back in a hot start, unless the activity
 * stops first. The class registers itself as an observer of the activity's lifecycle and of
 * adReady. onCreate preloads the ad unless the user is subscribed or the entrance check fails.
 * onAdLoadStarted then posts true into adReady, and onChanged asks AdManager to display the ad
 * once. onStop detaches both observers, so no display call is made after the activity stops.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.abtest.config.Ab1194Config
import app.ad.cache.AdListener
import app.jaltanor.core.business.config.ProductIds
import app.stats.StatsLogger
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104.InterstitialAd
import com.cs.bd.jaltanor.util.kit.StoreKit

class HotStartInterstitialAdProxy(
        val activity: AppCompatActivity) : AdListener, DefaultLifecycleObserver, Observer<Boolean> {

    /**
     * Set by onStop; it blocks the display call in onChanged.
     */
    var stopped = false
    /**
     * Guards onChanged so the display request happens at most once per instance, even if adReady
     * posts true again.
     */
    var adRequested = false

    /**
     * Starts as false; because it is observed with the activity as owner, onChanged also runs with
     * this first false value, and that run does nothing.
     */
    private val adReady = MutableLiveData<Boolean>(false)

    init {
        activity.lifecycle.addObserver(this)
        adReady.observe(activity, this)
    }

    override fun onAdLoaded() {
        StatsLogger.logOperation(InterstitialAd.ad_inter_view.name, extraOne = "3")
    }

    override fun onAdLoadStarted(adId: String) {
        StatsLogger.logOperation(InterstitialAd.ad_inter_filled.name, extraOne = "3")

        // postValue hands the value over to the main thread, so onChanged runs there.
        adReady.postValue(true)
    }

    override fun onAdShown() {
    }

    override fun onAdDislikeClicked(view: View?) {
    }

    override fun onAdRewarded(adId: String?) {
        super.onAdRewarded(adId)
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(InterstitialAd.ad_inter_click.name, extraOne = "3")
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(InterstitialAd.ad_inter_close.name, extraOne = "3")

        // 记录上一次全屏广告展示时间
        StoreKit.getMmkv().putLong("key_last_open_in_ad_show", System.currentTimeMillis())
    }

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(InterstitialAd.ad_inter_failed.name, extraOne = "3")
        StatsLogger.logOperation(InterstitialAd.ad_inter_filled_failed.name,
                    extraOne = "3", position = "$errorCode")
    }

    override fun onAdError(errorCode: Int, msg: String) {
        super.onAdError(errorCode, msg)
    }

    override fun onChanged(hot: Boolean?) {
        if (hot!! && !stopped && !adRequested) {
            adRequested = true
            AdManager.instance.displayAdWithListener(activity,
                    ProductIds.selectId(ProductIds.productId10, ProductIds.productId26), listener = this)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        val entranceEnabled = Ab1194Config.isEntranceEnabled(7L)
        // Subscribed users, or a failed entrance check, get no ad: both observers are removed and
        // nothing is requested.
        if (PurchaseManager.isSubscribed() || !entranceEnabled) {
            activity.lifecycle.removeObserver(this)
            adReady.removeObserver(this)
            return
        }

        StatsLogger.logOperation(InterstitialAd.ad_inter_request.name, extraOne = "3")
        AdManager.instance.preloadAdWithListener(activity,
                ProductIds.selectId(ProductIds.productId10, ProductIds.productId26), this)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        stopped = true
        activity.lifecycle.removeObserver(this)
        adReady.removeObserver(this)
    }

    companion object {

    }

}
