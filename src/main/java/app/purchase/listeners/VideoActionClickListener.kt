/*
 * Debounced tap handler; once more than 500 ms have passed since baseActivity.lastClickTime, it
 * reports a restore through coreLogic, then calls startPurchase.
 */
package app.purchase.listeners

import android.view.View
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseVideoActivity
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity

// 点击监听
class VideoActionClickListener(
    private val baseActivity: AbsPurchaseActivity,
    private val styleActivity: PurchaseVideoActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - baseActivity.lastClickTime > 500) {
            // The timestamp is saved before the calls, so a second tap within 500 ms is ignored.
            baseActivity.lastClickTime = currentTime
            styleActivity.coreLogic.reportRestore()
            styleActivity.startPurchase()
        }
    }
}
