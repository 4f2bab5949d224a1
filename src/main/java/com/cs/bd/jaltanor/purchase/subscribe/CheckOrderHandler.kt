/*
 * Turns the trade-status query result into listener calls: a failed request goes to onFailed, a
 * tran_state of -1 or 0 reports code 0, a state of 2 reports 2, and a state of 1 records the trade
 * in SubscribeStore before reporting 1.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import app.jaltanor.net.request.ApiResult
import app.subscribe.order.PurchasedProduct
import app.purchase.subscribe.SubscribeEventListener
import app.purchase.subscribe.SubscribeStore
import com.cs.bd.jaltanor.data.bean.subscribe.SubCheckOrderDTO

/**
 * 查询订单状态处理（交易结果查询接口）
 *
 */
internal class CheckOrderHandler(
  private val listener: SubscribeEventListener,
  private val tradeId: String
) : (ApiResult<SubCheckOrderDTO>) -> Unit {

  override fun invoke(dto: ApiResult<SubCheckOrderDTO>) {
    if (!dto.isSuccess()) {
      listener.onFailed(dto.errorCode, dto.errorMessage)
      return
    }

    val data = dto.data
    val state = data?.tran_state
    when (state) {
      -1, 0 -> {
        // failed!
        listener.onCodeResult(0)
      }
      2 -> {
        listener.onCodeResult(2)
      }
      1 -> {
        // succesful!
        SubscribeStore.update(PurchasedProduct(2, 1, tradeId, null))
        listener.onCodeResult(1)
      }
      else -> {
        // A null data or any other state, such as 3, ends in onFailed with the state in the
        // message.
        listener.onFailed(21007, "unknown state $state")
      }
    }
  }
}
