/*
 * Links ad callbacks for one unit to an AttachView and an optional AdStateListener. When the ad is
 * ready it is displayed. The loading state is cleared on load, error or failure, and show, click
 * and close are logged with an entrance that depends on isRewardAd. A reward reaches the listener
 * only if onAdShown came before onAdClosed.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import app.ad.cache.AdListener
import app.editor.task.AttachView
import app.stats.StatsLogger
import app.editor.task.setLoading

/**
 * 场景卡通化的广告框架
 */
class CartoonAdProxy(
    @JvmField val attachView: AttachView,
    @JvmField val isRewardAd: Boolean,
    private val listener: AdStateListener?,
) : AdListener {

    interface AdStateListener {
        //广告请求失败
        fun onLoadFailed()

        //广告奖励有效
        fun onRewardVerified()

        //广告异常
        fun onAdError(errorCode: Int, message: String)
    }

    @JvmField var rewarded = false
    /**
     * onAdLoadStarted displays this field, not the callback's argument, so it must be set before
     * the load starts.
     */
    @JvmField var adUnitId = ""

    override fun onAdLoaded() {
        StatsLogger.logOperation(
            Keys104.Reward.reward_ad_show.name,
            entrance = if (isRewardAd) "0" else "2", extraOne = if (isRewardAd) "0" else "1"
        )
        attachView.setLoading(false)
    }

    override fun onAdLoadStarted(adUnitId: String) {
        AdManager.instance.displayAd(attachView.context, this.adUnitId)
    }

    override fun onAdShown() {
        rewarded = true
    }

    override fun onAdError(code: Int, message: String) {
        attachView.setLoading(false)
        listener?.onAdError(code, message)
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(
            Keys104.Reward.reward_ad_cli.name,
            entrance = if (isRewardAd) "0" else "2", extraOne = if (isRewardAd) "0" else "1"
        )
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(
            Keys104.Reward.reward_ad_close.name,
            entrance = if (isRewardAd) "0" else "2", extraOne = if (isRewardAd) "0" else "1"
        )
        // rewarded is set only in onAdShown, so closing an ad that was never shown reports no
        // reward.
        if (rewarded) {
            listener?.onRewardVerified()
        }
    }

    override fun onAdFailed(adUnitId: String, code: Int, message: String) {
        // The view update and the listener call are run on the main thread through MainThreadKit.
        MainThreadKit.runOnMainThread {
            attachView.setLoading(false)
            listener?.onLoadFailed()
        }
    }
}
