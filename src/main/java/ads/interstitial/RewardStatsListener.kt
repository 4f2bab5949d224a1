/*
 * Wraps a DialogListener for the reward-unlock dialog. Show, skip and retry log reward stats with
 * the constructor position as the source and "1" as the position, while hide, progress and dismiss
 * update UnlockDialogState. Every callback is then passed on to delegate. UnlockDialogListener
 * creates a new instance each time it opens the dialog.
 */
package ads.interstitial

import app.ui.dialog.listener.DialogListener
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104

/** 在特定回调时记录统计日志 (show/close/cli) 并修改 UnlockDialogState 的状态，再把回调传递给 delegate */
class RewardStatsListener(private val delegate: DialogListener, private val position: Int) :
    DialogListener {
    override fun onShow() {
        StatsLogger.logOperation(
            Keys104.Reward.reward_unlock_show.name,
            source = position.toString(),
            position = "1"
        )
        // 把回调传递下去
        delegate.onShow()
    }

    override fun onHide() {
        // rewarded becomes true here and is reset to false in onDismiss.
        UnlockDialogState.rewarded = true
        delegate.onHide()
    }

    override fun onNext() {
        // 把回调传递下去
        delegate.onNext()
    }

    override fun onSkip() {
        // A skip is logged as the click event, and a retry is logged as the close event below.
        StatsLogger.logOperation(
            Keys104.Reward.reward_unlock_cli.name,
            source = position.toString(),
            position = "1"
        )
        // 把回调传递下去
        delegate.onSkip()
    }

    override fun onProgress(progress: Int) {
        delegate.onProgress(progress)
        // The delegate sees the progress before unlocking is cleared.
        UnlockDialogState.unlocking = false
    }

    override fun onRetry() {
        StatsLogger.logOperation(
            Keys104.Reward.reward_unlock_close.name,
            source = position.toString(),
            position = "1"
        )
        // 把回调传递下去
        delegate.onRetry()
    }

    override fun onDismiss() {
        UnlockDialogState.rewarded = false
        // Dismiss resets both flags before the delegate is told.
        UnlockDialogState.unlocking = false
        delegate.onDismiss()
    }

}
