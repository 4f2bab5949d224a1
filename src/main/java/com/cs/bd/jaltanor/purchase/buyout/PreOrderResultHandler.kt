/*
 * Converts a pre-order response into the callback. Request errors forward the server's code and
 * message, a success without data becomes onFailed with 11005, and otherwise the DTO goes to
 * onSuccess.
 */
package com.cs.bd.jaltanor.purchase.buyout

import app.logging.log
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutPreOrderDTO
import app.net.device.BuyoutResult
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback

internal class PreOrderResultHandler(
    private val listener: BuyoutCallback<BuyoutPreOrderDTO>,
) : (BuyoutResult<BuyoutPreOrderDTO>) -> Unit {

    override fun invoke(dto: BuyoutResult<BuyoutPreOrderDTO>) {
        if (!dto.isSuccess) {
            log("[预订单] 获取失败: ", dto.message)
            listener.onFailed(dto.code, dto.message)
            return
        }
        val tradeOrder = dto.data
        // A successful response can still lack data, so this check is separate from isSuccess.
        if (tradeOrder == null) {
            listener.onFailed(
                11005,
                "Invalid PreOrder"
            )
        } else {
            log("[预订单] 获取成功: ", tradeOrder.tranId)
            listener.onSuccess(tradeOrder)
        }
    }
}
