/*
 * Reports the result of a restore-purchase request back to an AbsPurchaseActivity. Every outcome
 * hides the loading indicator and shows a toast. Only success also calls onCountdown(0).
 */
package app.purchase.restore

import app.subscribe.callback.BooleanCallback
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R
import app.log.ToastUtils

/**
 * 恢复购买回调
 *
 */
class ActivityRestoreListener(
    private val activity: AbsPurchaseActivity
) : BooleanCallback {
    override fun onEnabled() {
        // 恢复成功
        activity.apply {
            showLoading(false)
            ToastUtils.showResource(R.string.purchase_toast_restore_success)
            // Called with 0 on success only; the disabled and error paths leave the countdown
            // untouched.
            onCountdown(0)
        }
    }

    override fun onDisabled() {
        // 没有可恢复的购买
        activity.showLoading(false)
        ToastUtils.showResource(R.string.purchase_toast_restore_none)
    }

    override fun onError(code: Int, errorData: ResultError) {
        // 恢复失败
        activity.showLoading(false)
        ToastUtils.showResource(R.string.purchase_toast_restore_failed)
    }
}
