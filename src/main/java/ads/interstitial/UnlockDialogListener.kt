/*
 * Starts the watch-ad unlock flow. onNext and onRetry both set UnlockDialogState.unlocking, open a
 * WatchAdToUnlockDialog through createAndShow with a RewardStatsListener wrapped around the
 * delegate, and store the dialog in UnlockDialogState.dialog. Progress is forwarded and ends the
 * unlocking state, while show, hide, skip and dismiss do nothing.
 */
package ads.interstitial

import android.content.Context
import app.ui.dialog.listener.DialogListener
import com.cs.bd.jaltanor.dialog.WatchAdToUnlockDialog

/** 在 onNext / onRetry 时标记解锁中，并弹出以 RewardStatsListener 包装回调的解锁对话框 */
class UnlockDialogListener(
    private val delegate: DialogListener,
    private val context: Context,
    private val rewardPosition: Int,
    private val unlockTag: String
) : DialogListener {
    override fun onShow() {}

    override fun onHide() {}

    override fun onNext() {
        // 这里改变 UnlockDialogState 的状态
        UnlockDialogState.unlocking = true
        UnlockDialogState.dialog = WatchAdToUnlockDialog.createAndShow(
            context, rewardPosition, unlockTag,
            RewardStatsListener(delegate, rewardPosition)
        )
    }

    override fun onSkip() {}

    override fun onProgress(progress: Int) {
        delegate.onProgress(progress)
        // 回复成非解锁状态
        UnlockDialogState.unlocking = false
    }

    override fun onRetry() {
        UnlockDialogState.unlocking = true
        // A retry builds a new dialog and replaces the stored one, the same way onNext does.
        UnlockDialogState.dialog = WatchAdToUnlockDialog.createAndShow(
            context, rewardPosition, unlockTag,
            RewardStatsListener(delegate, rewardPosition)
        )
    }

    override fun onDismiss() {}
}
