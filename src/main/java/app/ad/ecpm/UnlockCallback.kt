package app.ad.ecpm

import app.ui.dialog.listener.DialogListener

/**
 * Turns the watch-ad unlock dialog's answer into one call of [onUnlock]: true when the rewarded ad
 * was watched (the dialog reports progress), false when it was closed without the reward (next).
 */
class UnlockCallback(private val onUnlock: (Boolean) -> Unit) : DialogListener {

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onNext() {
        onUnlock(false)
    }

    override fun onSkip() {
    }

    override fun onProgress(progress: Int) {
        onUnlock(true)
    }

    override fun onRetry() {
    }

    override fun onDismiss() {
    }
}
