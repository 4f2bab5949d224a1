/*
 * Retries loading products when the retain dialog's retry button is tapped. The debounce timestamp
 * lives on the base dialog, so any listener that updates that same field shares the 500 ms window.
 */
package domain.module.app.feature.purchase.navigation.listener

import android.view.View
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseRetainDialog
import com.cs.bd.jaltanor.func.purchase.ui.base.PurchaseLogicOwnerRetainDialog

// 挽留弹窗 - 重试加载商品
class RetryClickListener(
    private val baseDialog: AbsPurchaseRetainDialog,
    private val dialog: PurchaseLogicOwnerRetainDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted click are ignored.
        if (currentTime - baseDialog.antiShakeTimestamp > 500) {
            // Updated only on accepted taps, so ignored taps do not extend the window: taps at 0,
            // 300 and 600 ms run the first and the third.
            baseDialog.antiShakeTimestamp = currentTime
            dialog.requestWithTimeout()
        }
    }
}
