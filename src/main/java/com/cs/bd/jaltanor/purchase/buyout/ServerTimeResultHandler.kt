/*
 * Handles the server-time response by storing serverTime in BuyoutCallbacks.latestTimestamp, the
 * clock PurchaseInfoResultHandler compares order expirations against, and then passes the DTO to
 * the listener.
 */
package com.cs.bd.jaltanor.purchase.buyout

import app.logging.log
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutServerTimeDTO
import app.net.device.BuyoutResult
import app.purchase.buyout.BuyoutCallbacks
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback

internal class ServerTimeResultHandler(
    private val listener: BuyoutCallback<BuyoutServerTimeDTO>,
) : (BuyoutResult<BuyoutServerTimeDTO>) -> Unit {

    override fun invoke(dto: BuyoutResult<BuyoutServerTimeDTO>) {
        if (!dto.isSuccess) {
            log("[获取服务器时间] 查询失败: ", dto.message)
            listener.onFailed(dto.code, dto.message)
            return
        }
        val timezoneDTO = dto.data
        if (timezoneDTO != null) {
            log("[获取服务器时间] 查询成功: ", timezoneDTO)
            // The timestamp is stored before onSuccess, so any request started from the callback
            // already sees the new value.
            BuyoutCallbacks.latestTimestamp = timezoneDTO.serverTime
            listener.onSuccess(timezoneDTO)
        }
    }
}
