package domain.module.app.feature.purchase.navigation.listener

import android.view.View
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseRetainDialog
import com.cs.bd.jaltanor.func.purchase.ui.base.BasePurchaseRetainDialog

// 挽留弹窗 - 订阅按钮
class SubscribeClickListener(
    private val baseDialog: AbsPurchaseRetainDialog,
    private val dialog: BasePurchaseRetainDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // Clicks within 500 ms of the last accepted click are ignored.
        if (currentTime - baseDialog.antiShakeTimestamp > 500) {
            baseDialog.antiShakeTimestamp = currentTime
            // With no retain product loaded, nothing is purchased.
            dialog.coreLogic.selectedProduct?.let { dialog.coreLogic.startPurchase(it) }
        }
    }
}
