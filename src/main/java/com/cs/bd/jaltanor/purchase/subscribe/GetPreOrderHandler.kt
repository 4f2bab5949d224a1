/*
 * Checks the pre-order response and passes the DTO to onSuccess only when the request succeeded
 * and res_params is present and non-empty; anything else reaches onFailed.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import app.jaltanor.net.request.ApiResult
import app.purchase.subscribe.ResultListener
import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO

/**
 * 获取预订单事件处理
 *
 */
internal class GetPreOrderHandler(
  private val listener: ResultListener<SubPreOrderDTO>
) : (ApiResult<SubPreOrderDTO>) -> Unit {

  override fun invoke(dto: ApiResult<SubPreOrderDTO>) {
    if (!dto.isSuccess()) {
      listener.onFailed(dto.errorCode, dto.errorMessage)
      return
    }

    val data = dto.data
    // A null data and an empty res_params are both rejected with the same code.
    if (data == null || data.res_params.isNullOrEmpty()) {
      listener.onFailed(21004, "Invalid PreOrder")
      return
    }

    listener.onSuccess(data)
  }
}
