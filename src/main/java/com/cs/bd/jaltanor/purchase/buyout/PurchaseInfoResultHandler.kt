/*
 * Handles the purchase-history response by picking the first order that has not expired by the
 * server clock. That order is saved to BuyoutStore as a PurchasedProduct carrying its JSON and
 * then reported to the optional listener. The handler relies on BuyoutCallbacks.latestTimestamp,
 * which ServerTimeResultHandler sets, so the server-time response has to be handled first or this
 * result is reported as a failure.
 */
package com.cs.bd.jaltanor.purchase.buyout

import app.logging.log
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutTranOrder
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutTranOrderDTO
import com.google.gson.Gson
import app.net.device.BuyoutResult
import app.purchase.buyout.BuyoutCallbacks
import app.purchase.buyout.BuyoutCallbacks.BuyoutOrderCallback
import app.purchase.buyout.BuyoutStore
import app.subscribe.order.PurchasedProduct

internal class PurchaseInfoResultHandler(
    private val listener: BuyoutOrderCallback?,
) : (BuyoutResult<BuyoutTranOrderDTO>) -> Unit {

    override fun invoke(dto: BuyoutResult<BuyoutTranOrderDTO>) {
        if (!dto.isSuccess) {
            log("[购买状态] 查询失败: ", dto.message)
            listener?.onFailed(dto.code, dto.message)
            return
        }
        val serverTimeMillis = BuyoutCallbacks.latestTimestamp
        // Without a known server time no expiry check is possible, so a missing or zero timestamp
        // is reported as a failure with the response's own code and message.
        if (serverTimeMillis == null || serverTimeMillis == 0L) {
            listener?.onFailed(dto.code, dto.message)
            return
        }
        // 过滤出未过期的商品
        val resultOrder = dto.data?.content?.let { allOrders ->
            val result = allOrders.find { order ->
                val expirationTime = order.expirationTime
                // Because && binds tighter than ||, an order with no expiration is always kept;
                // otherwise its expiration must be positive and later than server time. With
                // server time 1000, expirations 1500 and null pass, while 900 and 0 fail.
                val enable = expirationTime == null || expirationTime > 0 && expirationTime > serverTimeMillis
                log("[列表过滤] 当前服务器时间: $serverTimeMillis 订单时间: $expirationTime")
                return@find enable
            }
            return@let result
        }
        log("[购买状态] 查询完成，当前有效订单: ", resultOrder)

        if (resultOrder == null) {
            // When no order is still valid, the stored product is cleared, so the user is no
            // longer seen as purchased.
            BuyoutStore.saveProduct(null)
            listener?.onSuccess(null)
            return
        }

        // save
        val tranId = resultOrder.tranId
        BuyoutStore.update(
            PurchasedProduct(
                1,
                2,
                tranId,
                try {
                    Gson().toJson(resultOrder)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            )
        )
        listener?.onSuccess(resultOrder)
    }
}
