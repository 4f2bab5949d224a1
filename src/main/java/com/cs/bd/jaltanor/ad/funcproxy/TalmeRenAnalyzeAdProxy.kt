/*
 * Drives a reward ad shown over an AdSlot2 view and logs each stage. onAdLoadStarted asks
 * AdManager to display the ad for adUnitId. onAdLoaded hides the slot, sets adResult to true and
 * cancels the "timer_ad" task, and onAdShown sets rewarded. Failures show a toast on the main
 * thread and hide the slot. onAdClosed clears EcpmState.adShowing and hides the slot only when
 * rewarded is set. TalmeRenAnalyzeAdProxyLoadAd and its result class mark loadRequested and wait
 * on adResult.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.abtest.config.Ab1194Config
import lib.common.app.base.ad.EcpmState
import app.ad.cache.AdListener
import ads.interstitial.AdSlot2
import app.stats.StatsLogger
import app.log.PendingLiveData
import app.log.ToastUtils
import app.ui.util.TimerManager
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.statistics.Keys104.RewardAd
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import java.util.concurrent.atomic.AtomicBoolean

class TalmeRenAnalyzeAdProxy(val attachView: AdSlot2,
                              val adUnitId: String,
                              val activity: AppCompatActivity) : AdListener {

    /**
     * Set when the ad is shown, and also on load failure by TalmeRenAnalyzeAdProxyLoadAdResult.
     * onAdClosed hides attachView only when it is true.
     */
    var rewarded: Boolean = false
    /**
     * Set to true by TalmeRenAnalyzeAdProxyLoadAd when a load is requested.
     */
    val loadRequested = AtomicBoolean(false)

    /**
     * Bound to the activity; TalmeRenAnalyzeAdProxyLoadAdResult receives its value through
     * whenReady and treats false as a failed load.
     */
    val adResult = PendingLiveData<Boolean>(activity)

    override fun onAdFailed(adId: String, errorCode: Int, msg: String) {
        StatsLogger.logOperation(RewardAd.ad_reward_failed.name, extraOne = "1")

        // Toast and view work is posted to the main thread; the message is the request-fail text
        // when the network is available and the network-error text when it is not.
        MainThreadKit.runOnMainThread {
            val message: String = if (NetworkMonitorManager.getInstance().networkAvailable) {
                attachView.context.getString(R.string.DC_request_fail)
            } else {
                attachView.context.getString(R.string.DC_network_error)
            }
            ToastUtils.show(message, 1)

            attachView.setVisible(false)
            attachView.release()
        }
    }

    override fun onAdError(errorCode: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            ToastUtils.show(attachView.context.getString(R.string.DC_show_fail), 1)

            attachView.setVisible(false)
            attachView.show()
        }
    }

    override fun onAdLoaded() {
        attachView.setVisible(false)

        adResult.setValue(true)

        TimerManager.cancelTask("timer_ad")

        StatsLogger.logOperation(RewardAd.ad_reward_view.name, extraOne = "1")
    }

    override fun onAdLoadStarted(adId: String) {
        StatsLogger.logOperation(RewardAd.ad_reward_filled.name, extraOne = "1")

        AdManager.instance.displayAd(attachView.context, this@TalmeRenAnalyzeAdProxy.adUnitId)
    }

    override fun onAdShown() {
        rewarded = true

        StatsLogger.logOperation(RewardAd.ad_reward_completed.name, extraOne = "1")
    }

    override fun onAdDislikeClicked(view: View?) {
    }

    override fun onAdRewarded(adId: String?) {
        super.onAdRewarded(adId)
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(RewardAd.ad_reward_click.name, extraOne = "1")
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(RewardAd.ad_reward_close.name, extraOne = "1")

        EcpmState.adShowing = false

        if (rewarded) {
            attachView.hide()
        }
    }

    /**
     * True only for users without a subscription, and only when the entrance check passes.
     */
    fun isAdAllowed(): Boolean {
        return !PurchaseManager.isSubscribed() && Ab1194Config.isEntranceEnabled(13L)
    }

}
