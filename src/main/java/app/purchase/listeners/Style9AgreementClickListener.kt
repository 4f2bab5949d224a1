/*
 * Handles a tap on a purchase control. Taps are debounced first. When purchaseUnavailable is true,
 * the tap buys the product selected in coreLogic; otherwise it shows the user-agreement toast. In
 * both cases it reports the tap with that same flag.
 */
package app.purchase.listeners

import android.view.View
import app.ad.monet.util.NetworkUtils
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseStyle9Activity
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity
import com.jaltanor.editor.R

// 点击监听
class Style9AgreementClickListener(
    private val baseActivity: AbsPurchaseActivity,
    private val styleActivity: PurchaseStyle9Activity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // A tap counts only if more than 500 ms have passed since lastClickTime, which is kept on
        // baseActivity; e.g. last at 1000, a tap at 1500 is dropped, one at 1501 runs.
        if (currentTime - baseActivity.lastClickTime > 500) {
            baseActivity.lastClickTime = currentTime
            if (styleActivity.purchaseUnavailable) {
                // If no product is selected, nothing is bought, but the report below still runs.
                styleActivity.coreLogic.selectedProduct?.run {
                    styleActivity.purchaseProduct(this)
                }
            } else {
                // 提示确认用户协议
                NetworkUtils.showToast(
                    styleActivity,
                    styleActivity.getString(R.string.purchase_toast_config_user_agreement),
                    false
                )
            }
            if (styleActivity.isAvailable()) styleActivity.coreLogic.reportProtocolClickUser(styleActivity.purchaseUnavailable)
        }
    }

}
