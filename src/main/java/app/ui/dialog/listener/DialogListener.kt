/*
 * Callbacks for a dialog's lifecycle, navigation, progress and retry actions.
 */
package app.ui.dialog.listener

// 弹窗动作监听器
interface DialogListener {

    fun onShow()

    fun onHide()

    fun onNext()

    fun onSkip()

    fun onProgress(progress: Int)

    fun onRetry()

    fun onDismiss()
}
