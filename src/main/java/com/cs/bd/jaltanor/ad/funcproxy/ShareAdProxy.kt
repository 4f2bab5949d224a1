/*
 * Drives one AdSlot2 from the ad events of a single ad unit and logs those events against
 * adPosition. A successful load for the matching unit asks AdManager to display the ad. A failed
 * load shows a toast, then hides and releases the slot. Show events hide the slot. onAdShown
 * records a flag that onAdClosed checks before hiding the slot.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import android.view.View
import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import lib.common.app.base.ad.EcpmState
import app.ad.cache.AdListener
import ads.interstitial.AdSlot2
import app.logging.Logger2
import app.stats.StatsLogger
import app.log.ToastUtils

class ShareAdProxy(
    private val attachView: AdSlot2,
    private val adUnitId: String,
    val adPosition: Int
) : AdListener {

    override fun onAdLoaded(adId: String) {
        Logger2.debug("AdManager") {
            "期望广告加载成功回调[$adUnitId]，实际广告加载成功回调[$adId]"
        }

        // Callbacks for other ad units are ignored
        if (adId != adUnitId) {
            Logger2.warn("AdManager") { "不是该广告的回调，不做处理" }
            return
        }
        // Only reached when the callback's adId matches adUnitId; the ad is displayed using the
        // slot's context.
        AdManager.instance.displayAd(attachView.context, adUnitId)
    }

    override fun onAdFailToLoad(adId: String, code: Int, msg: String) {
        Logger2.debug("AdManager") {
            "期望广告加载失败回调[$adUnitId]，实际广告加载失败回调[$adId]"
        }

        // Failures for other units are dropped, so the slot is not hidden or released for them.
        if (adId != adUnitId) {
            Logger2.warn("AdManager") { "不是该广告的回调，不做处理" }
            return
        }

        // The toast and the slot changes go through MainThreadKit so they run on the main thread.
        MainThreadKit.runOnMainThread {
            // This local shadows the msg parameter, so the toast never shows the SDK's message.
            // With no network the text is DC_network_error; otherwise it is DC_request_fail.
            val msg = if (!NetworkMonitorManager.getInstance().networkAvailable) {
                attachView.context.getString(R.string.DC_network_error)
            } else {
                attachView.context.getString(R.string.DC_request_fail)
            }
            ToastUtils.show(msg, 1)
            attachView.setVisible(false)
            attachView.release()
        }
    }

    override fun onAdShowed() {
        attachView.setVisible(false)
        StatsLogger.logOperation(Keys104.interAd.inter_ad_show.name, null, adPosition.toString())
    }

    override fun onAdRewarded(id: String?) {
        super.onAdRewarded(id)
    }

    /**
     * Set only by onAdShown or the hasShown setter, and read by onAdClosed.
     */
    private var adShown = false

    /** For the share page: whether the ad showed, the page it works for, and its ad unit. */
    var hasShown: Boolean
        get() = adShown
        set(value) {
            adShown = value
        }
    val callback: AdSlot2 get() = attachView
    val adId: String get() = adUnitId

    override fun onAdShown() {
        adShown = true
    }

    override fun onAdDislikeClicked(view: View?) {
    }

    override fun onAdFailToShow(code: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            val msg = attachView.context.getString(R.string.DC_show_fail)
            ToastUtils.show(msg, 1)
            attachView.setVisible(false)
            attachView.show()
        }
    }

    override fun onAdClicked() {
        StatsLogger.logOperation(Keys104.interAd.inter_ad_cli.name, null, adPosition.toString())
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.interAd.inter_ad_close.name, null, adPosition.toString())
        // Clears the shared EcpmState flag whether or not the ad was recorded as shown.
        EcpmState.adShowing = false
        // If no onAdShown arrived and hasShown was never set, the slot is left unhidden.
        if (adShown) {
            attachView.hide()
        }
    }
}
