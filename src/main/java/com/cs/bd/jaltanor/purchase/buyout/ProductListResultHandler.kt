/*
 * Handles a product list response by replacing the contents of BuyoutStore.products with the
 * received goods and passing the same list to the listener.
 */
package com.cs.bd.jaltanor.purchase.buyout

import app.logging.log
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProductDTO
import app.net.device.BuyoutResult
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback
import app.purchase.buyout.BuyoutStore

internal class ProductListResultHandler(
    private val listener: BuyoutCallback<List<BuyoutProduct>>
) : (BuyoutResult<BuyoutProductDTO>) -> Unit {

    override fun invoke(dto: BuyoutResult<BuyoutProductDTO>) {
        if (!dto.isSuccess) {
            log("[购买列表] 获取失败: ", dto.message)
            listener.onFailed(dto.code, dto.message)
            return
        }
        // Missing data or a missing goods list yields an empty list, so a successful empty
        // response still clears the stored products.
        val products = dto.data?.goodsList?.asList() ?: emptyList()
        // Clearing before adding keeps the store equal to the latest response instead of
        // accumulating items across calls.
        BuyoutStore.products.clear()
        BuyoutStore.products.addAll(products)
        listener.onSuccess(products)
    }
}
