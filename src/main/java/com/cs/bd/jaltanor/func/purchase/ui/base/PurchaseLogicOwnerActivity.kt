/*
 * Ties the activity's purchase logic to the activity lifecycle. On create it resets the logic and
 * observes its status LiveData. On destroy, or before a retain dialog is shown, it unregisters
 * that observer. Product requests and purchases go through the same logic. Every method casts this
 * to BasePurchaseActivity, so any other subclass fails at runtime.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import android.os.Bundle
import app.purchase.callback.ProductFilter
import com.cs.bd.jaltanor.func.purchase.base.BaseCorePurchaseLogic
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.ui.PurchaseRetainStyle1Dialog

abstract class PurchaseLogicOwnerActivity : AbsPurchaseRetainActivity() {

    open fun getProductFilter(): ProductFilter? = null

    /**
     * Stops this activity's logic from observing status before the retain dialog appears, since
     * the dialog registers its own logic.
     */
    override fun prepareRetainDialog() {
        (this as BasePurchaseActivity).coreLogic.unregisterStatusObserver()
    }

    override fun createRetainDialog(retainStyleId: String): AbsPurchaseRetainDialog? {
        //有新样式或者要实现其他样式弹框（获取到的挽留弹框类都是AbsPurchaseRetainDialog的子类），在这里实现创建即可
        return when (retainStyleId) {
            "1" -> {
                PurchaseRetainStyle1Dialog(this)
            }
            else -> null
        }
    }

    open fun purchaseProduct(product: PurchaseProduct) {
        (this as BasePurchaseActivity).coreLogic.startPurchase(product)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coreLogic = (this as BasePurchaseActivity).coreLogic
        coreLogic.onPurchaseDestroy()
        coreLogic.viewModel.statusLiveData.observe(coreLogic.hostActivity, coreLogic)
    }

    override fun onDestroy() {
        super.onDestroy()
        (this as BasePurchaseActivity).coreLogic.unregisterStatusObserver()
    }

    @JvmOverloads
    open fun requestWithTimeout(time: Long? = 30000) {
        val coreLogic: BaseCorePurchaseLogic = (this as BasePurchaseActivity).coreLogic
        val productFilter = getProductFilter()
        // A null account is sent as an empty string, and time defaults to 30000 ms.
        coreLogic.viewModel.requestProducts(coreLogic.hostActivity, coreLogic.purchaseView.getAccount().orEmpty(), time, productFilter)
    }
}
