/*
 * Stores the fetched product list in the shared SubscribeStore.products list and hands the same
 * list to the listener.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import app.jaltanor.net.request.ApiResult
import app.purchase.subscribe.ResultListener
import app.purchase.subscribe.SubscribeStore
import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.data.bean.subscribe.SubProductDTO

/**
 * 获取商品列表事件处理
 *
 */
internal class GetProductListHandler(
  private val listener: ResultListener<List<SubProduct>>
) : (ApiResult<SubProductDTO>) -> Unit {

  override fun invoke(dto: ApiResult<SubProductDTO>) {
    if (!dto.isSuccess()) {
      listener.onFailed(dto.errorCode, dto.errorMessage)
      return
    }
    // A missing data or product_list becomes an empty list, which still clears the shared products
    // and reports success.
    val list = dto.data?.product_list?.toList() ?: emptyList()
    // set shared!
    SubscribeStore.products.run {
      // Clear then addAll replaces the contents in place instead of assigning a new list.
      clear()
      addAll(list)
    }
    listener.onSuccess(list)
  }
}
