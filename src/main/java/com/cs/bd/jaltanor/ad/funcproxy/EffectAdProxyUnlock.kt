/*
 * Decides, as a Boolean callback, how an effect unlock goes on: on true it dismisses the current
 * popup and, when the entrance check passes, opens a reward-interstitial tip dialog wired to an
 * UnlockDialogListener; on false it dismisses the popup and reports progress 2 straight away.
 * Shared state lives in UnlockDialogState: unlocking marks an unlock flow as in progress, and
 * rewarded is reset to false on both paths.
 */
package com.cs.bd.jaltanor.ad.funcproxy

import android.content.Context
import app.abtest.config.Ab1194Config
import ads.interstitial.RewardStatsListener
import ads.interstitial.UnlockDialogListener
import ads.interstitial.UnlockDialogState
import app.ui.dialog.listener.DialogListener
import app.log.CurrentPopupHolder
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.cs.bd.jaltanor.dialog.RewardInterstitialTipDialog
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog
import com.lxj.xpopup.core.BasePopupView

class EffectAdProxyUnlock(
        private val context: Context,
        private val entranceId: Int,
        private val listener: DialogListener,
        private val adUnitId: String) : (Boolean) -> Unit {

    override fun invoke(z: Boolean) {
        if(z) {
            // Dismiss the popup that is currently shown, if any
            val co: BasePopupView? = CurrentPopupHolder.popupView
            if (null != co) {
                co.dismiss()
            }
            if (Ab1194Config.isEntranceEnabled(-1L)) {
                val activity = context
        val entranceId = entranceId
        val progressListener = listener
        // Marked before the dialog is built and shown; the false branch and the fallback below
        // clear it again.
        UnlockDialogState.unlocking = true
                val listener = UnlockDialogListener(progressListener, activity, entranceId, "-1")
                val popupView: BasePopupView = RewardInterstitialTipDialog(activity, "-1", onUnlockListener = listener)
                val params = PopupInfo()
                params.isDismissOnTouchOutside = true
                params.isDismissOnBackPressed = false
                params.popupAnimation = PopupAnimation.NoAnimation
                params.autoDismiss = true
                popupView.popupInfo = params
                popupView.show()
            } else {
                if (Ab1194Config.isEntranceEnabled(-1L)) {
            val activity = context
            val entranceId = entranceId
            val adUnitId = adUnitId
            val progressListener = listener
            UnlockDialogState.unlocking = true
            // The created dialog is kept in UnlockDialogState, and a RewardStatsListener wraps the
            // progress listener together with the entrance id.
            UnlockDialogState.dialog = WatchAdToUnlockDialog.createAndShow(
                    activity,
                    entranceId,
                    adUnitId,
                    RewardStatsListener(progressListener, entranceId)
            )
                } else {
                    listener.onProgress(2)
                    UnlockDialogState.unlocking = false
                }
            }
            UnlockDialogState.rewarded = false
        } else {
            UnlockDialogState.rewarded = false
            val co: BasePopupView? = CurrentPopupHolder.popupView
            if (null != co) {
                co.dismiss()
            }
            // Reports progress value 2 to the caller's listener, the same value the fallback
            // branch uses, then clears the unlocking flag.
            listener.onProgress(2)
            UnlockDialogState.unlocking = false
        }
    }

}
