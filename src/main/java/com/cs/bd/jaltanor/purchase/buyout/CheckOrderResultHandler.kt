/*
 * Turns the result of an order check for one tradeId into a BuyoutBoolCallback outcome. When the
 * server reports that payment succeeded, it also records the purchase in BuyoutStore.
 */
package com.cs.bd.jaltanor.purchase.buyout

import app.logging.log
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutCheckOrderDTO
import app.net.device.BuyoutResult
import app.purchase.buyout.BuyoutCallbacks.BuyoutBoolCallback
import app.purchase.buyout.BuyoutStore
import app.subscribe.order.PurchasedProduct

internal class CheckOrderResultHandler(
    private val listener: BuyoutBoolCallback,
    private val tradeId: String,
) : (BuyoutResult<BuyoutCheckOrderDTO>) -> Unit {

    /**
     * Request failures pass the server's code and message through. On success, paySuccess picks
     * the branch, and missing data counts as null, which ends in onFailed with 11010.
     */
    override fun invoke(dto: BuyoutResult<BuyoutCheckOrderDTO>) {
        if (!dto.isSuccess) {
            log("[校验订单] 校验错误: ", dto.message)
            listener.onFailed(dto.code, dto.message)
            return
        }
        // 处理订单结果
        dto.data?.paySuccess.let {
            when (it) {
                true -> {
                    // The product is stored before the listener is told, so a listener reading
                    // BuyoutStore already sees the purchase.
                    BuyoutStore.update(PurchasedProduct(1, 2, tradeId, null))
                    listener.onSuccess(true)
                }
                false -> {
                    listener.onSuccess(false)
                }
                null -> {
                    listener.onFailed(11010, "check result null")
                }
            }
        }
    }
}
