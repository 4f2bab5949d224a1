/*
 * Retain dialog counterpart of the activity: it picks buyout or subscription logic from the
 * dialog's retain payment type, builds it lazily and hands it to the parent through
 * getPurchaseLogic, with a product filter whose last argument is true.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import app.purchase.callback.ProductFilter
import app.purchase.filter.ProductListFilter
import com.cs.bd.jaltanor.func.purchase.base.BaseCorePurchaseLogic
import com.cs.bd.jaltanor.func.purchase.base.BaseCoreStatisticLogic
import com.cs.bd.jaltanor.func.purchase.payment.BuyoutLogic
import com.cs.bd.jaltanor.func.purchase.payment.SubscribeLogic

abstract class BasePurchaseRetainDialog(purchaseActivity: AbsPurchaseActivity) : PurchaseLogicOwnerRetainDialog(purchaseActivity) {

    // 挽留支付类型 "1" 使用买断逻辑，其余使用订阅逻辑
    val coreLogic: BaseCoreStatisticLogic by lazy {
        if (argsRetainPaymentType == "1") {
            BuyoutLogic(purchaseActivity, this)
        } else {
            SubscribeLogic(purchaseActivity, this)
        }
    }

    override fun getProductFilter(): ProductFilter {
        return ProductListFilter(
            argsSceneID,
            argsRetainPaymentType,
            true
        )
    }

    /**
     * The parent calls this more than once. The lazy delegate returns the same instance each time,
     * so the observer it registers is the one it later unregisters.
     */
    override fun getPurchaseLogic(): BaseCorePurchaseLogic {
        return coreLogic
    }
}
