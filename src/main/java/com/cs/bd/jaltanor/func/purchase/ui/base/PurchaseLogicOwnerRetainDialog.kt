/*
 * Base for retain dialogs that own a purchase logic: initLogic resets the logic and observes its
 * status on the host activity, onDestroy unregisters it, and requestWithTimeout asks the view
 * model for products with the subclass's filter.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import app.purchase.callback.ProductFilter
import com.cs.bd.jaltanor.func.purchase.base.BaseCorePurchaseLogic

abstract class PurchaseLogicOwnerRetainDialog(purchaseActivity: AbsPurchaseActivity) : AbsPurchaseRetainDialog(purchaseActivity) {

    abstract fun getPurchaseLogic(): BaseCorePurchaseLogic

    open fun getProductFilter(): ProductFilter? = null

    override fun initLogic() {
        // getPurchaseLogic is called again below, so it must return the same instance each time or
        // the observer is attached to a different object.
        getPurchaseLogic().onPurchaseDestroy()
        val purchaseLogic = getPurchaseLogic()
        purchaseLogic.viewModel.statusLiveData.observe(purchaseLogic.hostActivity, purchaseLogic)
    }

    override fun onDestroy() {
        super.onDestroy()
        getPurchaseLogic().unregisterStatusObserver()
    }

    open fun requestWithTimeout(time: Long? = 30000) {
        val purchaseLogic = getPurchaseLogic()
        val productFilter = getProductFilter()
        purchaseLogic.viewModel.requestProducts(purchaseLogic.hostActivity, purchaseLogic.purchaseView.getAccount().orEmpty(), time, productFilter)
    }

}
