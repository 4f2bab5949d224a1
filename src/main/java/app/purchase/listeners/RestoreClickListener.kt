/*
 * Handles the restore-purchase button by reporting the restore and then starting the purchase
 * flow.
 */
package app.purchase.listeners

import android.view.View
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseActivity

// 恢复购买点击监听
class RestoreClickListener(
    private val baseActivity: AbsPurchaseActivity,
    private val styleActivity: BasePurchaseActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // A click within 500 ms of the last accepted click is dropped without moving
        // lastClickTime: after a click accepted at t, a click at t+400 is ignored and one at t+700
        // is accepted.
        if (currentTime - baseActivity.lastClickTime > 500) {
            baseActivity.lastClickTime = currentTime
            styleActivity.coreLogic.reportRestore()
            styleActivity.startPurchase()
        }
    }
}
