/*
 * A centred popup counts down, then shows an ad and reports the result to a DialogListener.
 * onCreate binds the views and starts a one-second Timer task, registered in TimerManager under a
 * fixed name. It also asks AdManager to preload the ad, with this dialog as the listener. When the
 * countdown finishes it sets adWaiter to true, which releases the display request queued in
 * onAdLoadStarted. Failure callbacks cancel the countdown and bring back the close button,
 * onAdClosed picks the listener call from the rewarded flag, and onDismiss tears the timer down.
 */
package com.cs.bd.jaltanor.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cs.bd.jaltanor.ad.AdManager
import com.cs.bd.jaltanor.databinding.DialogRewardInterstitialTipBinding
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupStatus

import app.ad.cache.AdListener
import app.alliance.usage.CommonUtils
import app.log.PendingLiveData
import app.log.ToastUtils
import app.ui.dialog.listener.DialogListener
import app.ui.dialog.listener.RewardTipDialogClickListener
import app.ui.util.CountdownTask
import app.ui.util.TimerManager
import app.ui.util.setVisible

import java.util.Timer

import kotlin.jvm.internal.Ref

class RewardInterstitialTipDialog(
    private val mContext: Context,
    private val adUnitId: String,
    private val countdownSeconds: Int = 5,
    var onUnlockListener: DialogListener? = null
) : CenterPopupView(mContext), AdListener {

    private lateinit var binding: DialogRewardInterstitialTipBinding
    private var rewarded = false
    private var countdownTimer: Timer? = null
    /**
     * Gate between the countdown and the ad: onAdLoadStarted queues the display through whenReady,
     * and onFinish sets the value to true.
     */
    @JvmField val adWaiter: PendingLiveData<Boolean>

    init {
        // The cast makes an AppCompatActivity context a precondition; any other Context throws
        // ClassCastException during construction.
        adWaiter = PendingLiveData(context as AppCompatActivity)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_reward_interstitial_tip

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        // Reset so that a re-created dialog does not carry an earlier ad's shown state into
        // onAdClosed.
        rewarded = false
        binding = DialogRewardInterstitialTipBinding.bind(popupImplView)
        binding.tvTime.text = countdownSeconds.toString() + "S"
        val onTick: (Int) -> Unit = { remains ->
            MainThreadKit.runOnMainThread {
                // The label shows the seconds left, for example countdownSeconds 5 and a callback
                // value of 2 gives "3S".
                binding.tvTime.text = (countdownSeconds - remains).toString() + "S"
            }
        }
        val onFinish: () -> Unit = {
            MainThreadKit.runOnMainThread {
                // Releases the queued display, then swaps the close icon and time label for the
                // loading animation while the ad opens.
                adWaiter.setValue(true)
                binding.ivClose.setVisible(visible = false)
                binding.lavLoading.setVisible(visible = true)
                binding.tvTime.setVisible(visible = false)
            }
        }
        // Restart the countdown: cancel a running task of the same name, then tick once per second
        val tasks = TimerManager.tasks
        tasks["rewardInterstitialTip_timer"]?.cancel()
        countdownTimer?.cancel()
        val timer = Timer()
        countdownTimer = timer
        val tickCount = Ref.IntRef()
        val task = CountdownTask(onTick, tickCount, countdownSeconds, onFinish, "rewardInterstitialTip_timer")
        tasks["rewardInterstitialTip_timer"] = task
        // A zero delay makes the first tick run at once, then one tick follows every 1000 ms.
        timer.schedule(task, 0L, 1000L)

        binding.ivClose.setOnClickListener(RewardTipDialogClickListener(this))
        // Passing this as the listener lets the AdListener callbacks below drive the rest of the
        // flow.
        AdManager.instance.preloadAdWithListener(mContext, adUnitId, this)
    }

    override fun onAdLoaded() {

    }

    override fun onAdLoadStarted(adId: String) {
        adWaiter.whenReady {
            // Skips the display if the user closed the dialog while the countdown was still
            // running.
            if (isClosingOrDismissing()) {
                return@whenReady
            }
            AdManager.instance.displayAd(mContext, adUnitId)
        }
    }

    override fun onAdShown() {
        // Showing the ad, not onAdRewarded, is what marks the unlock as earned.
        rewarded = true
    }

    override fun onAdFailed(adId: String, errCode: Int, msg: String) {
        // Cancels the named countdown so onFinish cannot later release the gate, and restores the
        // close button so the user can leave.
        TimerManager.cancelTask("rewardInterstitialTip_timer")
        MainThreadKit.runOnMainThread {
            binding.ivClose.setVisible(visible = true)
            binding.lavLoading.setVisible(visible = false)
            binding.tvTime.setVisible(visible = false)
            // The views are reset whether or not the dialog is closing, but the toast appears only
            // while the dialog is still on screen.
            if (isClosingOrDismissing()) {
                return@runOnMainThread
            }
            ToastUtils.showResource(R.string.DC_request_fail)
        }
    }

    override fun onAdClicked() {
    }

    override fun onAdClosed() {
        // The listener is told the outcome before dismiss() starts closing the popup.
        if (rewarded) {
            onUnlockListener?.onProgress(1)
        } else {
            onUnlockListener?.onNext()
        }
        dismiss()
    }

    override fun onAdRewarded(instanceId: String?) {
        super.onAdRewarded(instanceId)
    }

    override fun onDismiss() {
        // Clears both the TimerManager entry and the Timer and drops the reference, so the next
        // onCreate starts from scratch.
        TimerManager.cancelTask("rewardInterstitialTip_timer")
        countdownTimer?.cancel()
        countdownTimer = null
        onUnlockListener?.onDismiss()
    }

    private fun isClosingOrDismissing(): Boolean {
        // Also true during the dismiss animation, not only after the popup has fully closed.
        return isDismiss() || popupStatus == PopupStatus.Dismissing
    }

    /**
     * Display errors get the same cleanup and toast as load failures.
     */
    override fun onAdError(errorCode: Int, msg: String) {
        TimerManager.cancelTask("rewardInterstitialTip_timer")
        MainThreadKit.runOnMainThread {
            binding.ivClose.setVisible(visible = true)
            binding.lavLoading.setVisible(visible = false)
            binding.tvTime.setVisible(visible = false)
            if (isClosingOrDismissing()) {
                return@runOnMainThread
            }
            ToastUtils.showResource(R.string.DC_request_fail)
        }
    }

    override fun onAdDislikeClicked(view: View?) {

    }


}
