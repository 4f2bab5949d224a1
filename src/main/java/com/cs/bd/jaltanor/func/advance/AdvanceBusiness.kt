/*
 * Runs rewarded-ad attempts for an unlock screen and reports back through AdvanceView. requestAd
 * clears the reward flag, shows loading and preloads the ad with this object as the listener. Once
 * loading starts, the ad is displayed right away. onAdShown sets the reward flag, and onAdClosed
 * calls onRewardClosed only when the flag is set. Load failures are counted across requests, and
 * view callbacks are posted through MainThreadKit.
 */
package com.cs.bd.jaltanor.func.advance

import android.content.Context
import android.view.View
import app.ad.cache.AdListener
import app.stats.StatsLogger
import app.log.ToastUtils
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R

class AdvanceBusiness(val context: Context, val adUnitId: String, val entrance: String,
                      val mView: AdvanceView) : AdListener {

    private var rewarded: Boolean = false

    /**
     * 请求广告次数
     */
    private var countRequestAd = 1

    fun requestAd() {
        // The flag is cleared on each request so that a reward from an earlier ad cannot trigger
        // onRewardClosed for this one.
        rewarded = false
        mView.showLoading(true)
        AdManager.instance.preloadAdWithListener(context, adUnitId, this)

        StatsLogger.log(Keys104.Reward.reward_ad_request.name, entrance = entrance, tab = "0")
    }

    override fun onAdLoadStarted(adId: String) {
        // Display is asked for as soon as loading starts, without waiting for a separate loaded
        // callback.
        AdManager.instance.displayAd(context, adUnitId)
    }

    override fun onAdShowed() {
        MainThreadKit.runOnMainThread { mView.showLoading(false) }

        StatsLogger.log(Keys104.Reward.reward_ad_show.name, entrance = entrance, tab = "0")
    }

    override fun onAdShown() {
        rewarded = true
    }

    override fun onAdFailToLoad(adId: String, code: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            mView.showLoading(false)
            ToastUtils.showResource(R.string.DC_request_fail)
            // 第2次请求失败后回调 onRequestFailed
            if (++countRequestAd > 2) {
                mView.onRequestFailed()
            }
        }
    }

    override fun onAdFailToShow(code: Int, msg: String) {
        MainThreadKit.runOnMainThread { mView.showLoading(false) }
    }

    override fun onAdClosed() {
        // If the ad closes without onAdShown having set the flag, only the close is logged and the
        // view is not told.
        if (rewarded) {
            MainThreadKit.runOnMainThread {
                mView.onRewardClosed()
            }
        }

        StatsLogger.log(Keys104.Reward.reward_ad_close.name, entrance = entrance, tab = "0")
    }

    override fun onAdClicked() {
        StatsLogger.log(Keys104.Reward.reward_ad_cli.name, entrance = entrance, tab = "0")
    }

    override fun onAdDislikeClicked(dislikeTextView: View?) {
    }

    interface AdvanceView {
        fun showLoading(show: Boolean)
        fun onRewardClosed()
        fun onRequestFailed()
    }
}
