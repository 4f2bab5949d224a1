/*
 * Chooses the purchase logic for the activity from its payment type and supplies the product
 * filter for product requests. The logic is built lazily on first access, so paymentType must
 * already hold its value when coreLogic is first read.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import app.purchase.callback.ProductFilter
import app.purchase.filter.ProductListFilter
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseLogic
import com.cs.bd.jaltanor.func.purchase.payment.BuyoutLogic
import com.cs.bd.jaltanor.func.purchase.payment.SubscribeLogic

/**
 * 继承该activity 使用AbsPurchaseRetainActivity默认样式1作为挽留弹框
 * 有需要自己实现其他样式弹框（获取到的挽留弹框类都是AbsPurchaseRetainDialog的子类），在[createRetainDialog]实现创建即可
 */
abstract class BasePurchaseActivity : PurchaseLogicOwnerActivity() {

    // 支付类型 "1" 使用买断逻辑，其余使用订阅逻辑
    val coreLogic: BasePurchaseLogic by lazy {
        if (paymentType == "1") {
            BuyoutLogic(this, this)
        } else {
            SubscribeLogic(this, this)
        }
    }

    override fun hasPendingOrder(): Boolean {
        // A retain payment type of "1" always reports no pending order, whatever the parent's
        // check returns.
        return retainPaymentType != "1" && super.hasPendingOrder()
    }

    override fun getProductFilter(): ProductFilter? {
        return ProductListFilter(sceneId, paymentType, false)
    }
}
