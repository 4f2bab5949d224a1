/*
 * A centred popup offers to unlock something by watching an ad and reports the result to a
 * DialogListener. createAndShow builds it with popup settings that block dismissal by an outside
 * touch and turn off the shadow, then shows it. onCreate wires the close and unlock buttons and
 * sets AdShowingState.isShowing. When ad loading starts, the ad is displayed at once. Show, click
 * and close events are logged to StatsLogger with adPosition. onAdClosed clears the flag,
 * dismisses the popup, then calls onProgress(1) if onAdShown fired or onNext() otherwise. Failures
 * show a toast and dismiss the popup held by CurrentPopupHolder.
 */
package com.cs.bd.jaltanor.dialog

import android.content.Context
import android.view.View

import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.databinding.DialogWatchAdToUnlockBinding
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.cs.bd.jaltanor.statistics.Keys104
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.core.PopupInfo

import app.ad.cache.AdListener
import app.main.base.core.ad.AdShowingState
import app.alliance.usage.CommonUtils
import app.log.CurrentPopupHolder
import app.log.ToastUtils
import app.stats.StatsLogger
import app.ui.dialog.listener.DialogListener
import app.ui.dialog.listener.WatchAdCloseClickListener
import app.ui.dialog.listener.WatchAdUnlockClickListener

class WatchAdToUnlockDialog(
    private val mContext: Context,
    @JvmField val adPosition: Int,
    @JvmField val adUnitId: String,
    var onUnlockListener: DialogListener?
) : CenterPopupView(mContext), AdListener {

    private lateinit var binding: DialogWatchAdToUnlockBinding
    private var rewarded = false

    override fun getImplLayoutId(): Int = R.layout.dialog_watch_ad_to_unlock

    override fun onCreate() {
        binding = DialogWatchAdToUnlockBinding.bind(popupImplView)
        binding.ivClose.setOnClickListener(WatchAdCloseClickListener(this))
        binding.tvUnlock.setOnClickListener(WatchAdUnlockClickListener(this))
        // This flag is cleared in both onAdClosed and onDismiss(), so either path resets it.
        AdShowingState.isShowing = true
    }

    override fun onAdLoaded() {
        // Dismisses whichever popup CurrentPopupHolder holds at the moment, then logs the show
        // event under adPosition.
        CurrentPopupHolder.popupView?.dismiss()
        StatsLogger.logOperation(Keys104.Reward.reward_ad_show.name, position = adPosition.toString(), extraOne = "1")
    }

    override fun onAdLoadStarted(adId: String) {
        // The ad is displayed as soon as loading starts, with no countdown gate before it.
        AdManager.instance.displayAd(mContext, adUnitId)
    }

    override fun onAdShown() {
        rewarded = true
    }

    override fun onAdFailed(adId: String, errCode: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            // The toast text depends on the network state: the request-failure text when a network
            // is available, the network-error text when it is not.
            val message = if (NetworkMonitorManager.getInstance().networkAvailable) {
                mContext.getString(R.string.DC_request_fail)
            } else {
                mContext.getString(R.string.DC_network_error)
            }
            ToastUtils.show(message, 1)
            CurrentPopupHolder.popupView?.dismiss()
        }
    }

    override fun onAdClicked() {
        // Clicks are logged under the same adPosition as the show and close events, so the three
        // can be matched.
        StatsLogger.logOperation(Keys104.Reward.reward_ad_cli.name, position = adPosition.toString(), extraOne = "1")
    }

    override fun onAdClosed() {
        StatsLogger.logOperation(Keys104.Reward.reward_ad_close.name, position = adPosition.toString(), extraOne = "1")
        // The flag is cleared before dismiss() and the listener callbacks run.
        AdShowingState.isShowing = false
        dismiss()
        // Only onAdShown sets rewarded, so a close without a shown ad leads to onNext().
        if (rewarded) {
            onUnlockListener?.onProgress(1)
        } else {
            onUnlockListener?.onNext()
        }
    }

    override fun onAdRewarded(instanceId: String?) {
        super.onAdRewarded(instanceId)
    }

    override fun onAdError(errorCode: Int, msg: String) {
        MainThreadKit.runOnMainThread {
            // Show failures always use the show-fail text, whatever the network state, unlike
            // onAdFailed.
            ToastUtils.show(mContext.getString(R.string.DC_show_fail), 1)
            CurrentPopupHolder.popupView?.dismiss()
        }
    }

    override fun onShow() {
        // Forwards the popup's show event to the listener.
        onUnlockListener?.onShow()
    }

    override fun onDismiss() {
        // Clears the flag on dismiss paths that never reach onAdClosed, so it cannot stay set
        // after the popup goes away.
        AdShowingState.isShowing = false
        onUnlockListener?.onDismiss()
    }

    override fun onAdDislikeClicked(view: View?) {

    }

    companion object {

        /**
         * Builds the dialog, attaches its popup settings, shows it and returns the instance to the
         * caller.
         */
        fun createAndShow(
            context: Context, adPosition: Int, adUnitId: String, unlockListener: DialogListener?
        ): WatchAdToUnlockDialog {
            val popupView = WatchAdToUnlockDialog(context, adPosition, adUnitId, unlockListener)
            val builder = PopupInfo().apply {
                // Taps outside the popup do not dismiss it, and no shadow background is drawn
                // behind it.
                isDismissOnTouchOutside = false
                hasShadowBg = false
            }
            // The params must be assigned before show() is called on the popup.
            popupView.popupInfo = builder
            popupView.show()
            return popupView
        }
    }
}
