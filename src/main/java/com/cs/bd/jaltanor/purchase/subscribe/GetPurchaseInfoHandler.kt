/*
 * Reads the purchase-record query and syncs SubscribeStore with its first order: no order clears
 * the saved product, and an order is stored with its trade id and its Gson JSON. The listener is
 * optional, so callers that only want the store refreshed pass null.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import app.jaltanor.net.request.ApiResult
import app.subscribe.order.PurchasedProduct
import app.purchase.subscribe.SubOrderListener
import app.purchase.subscribe.SubscribeStore
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrderDTO
import com.google.gson.Gson

/**
 * 查询购买记录（交易结果查询接口）
 *
 */
internal class GetPurchaseInfoHandler(
  private val listener: SubOrderListener?
) : (ApiResult<SubTranOrderDTO>) -> Unit {

  override fun invoke(dto: ApiResult<SubTranOrderDTO>) {
    if (!dto.isSuccess()) {
      listener?.onFailed(dto.errorCode, dto.errorMessage)
      return
    }

    val data = dto.data

    // if have sub order.
    val order = data?.sub_tran_list?.getOrNull(0)

    if (null == order) {
      SubscribeStore.saveProduct(null)
      listener?.onSuccess(null)
    } else {
      val tradeId = order.tran_id
      // If serialising fails the product is still stored, with an empty JSON string.
      val json = try {
        Gson().toJson(order)
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
      SubscribeStore.update(PurchasedProduct(2, 1, tradeId, json))
      listener?.onSuccess(order)
    }
  }
}
