/*
 * Handles the unsubscribe response; on success it first queues an unsigned POST for the latest
 * purchase info, whose result goes to a GetPurchaseInfoHandler with no listener, then reports to
 * the caller.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import android.content.Context
import app.jaltanor.net.request.ApiResult
import app.jaltanor.net.request.SignedPostRequest
import app.jaltanor.net.request.SubTranOrderCallback
import app.purchase.subscribe.ResultListener
import com.cs.bd.jaltanor.components.http.subscribe.SubscribeApiGetPurchaseInfoTransform

/**
 * 退订响应处理
 *
 */
internal class UnsubscribeHandler(
  private val context: Context,
  private val account: String,
  private val listener: ResultListener<Boolean>
) : (ApiResult<Boolean>) -> Unit {

  override fun invoke(dto: ApiResult<Boolean>) {
    if (dto.isSuccess()) {
      // 退订成功后直接去查询最新的订阅信息！
      // 此处不用管结果
      GetPurchaseInfoHandler(null).let {
        val api = "ISO1980001"
        // A slash is added only when the api path lacks one, so there is a single separator after
        // the base.
        val url = "https://api.example" + if (!api.startsWith("/")) "/$api" else api
        SubTranOrderCallback(SubscribeApiGetPurchaseInfoTransform(it), true).let { resp ->
          SignedPostRequest(url, account, null).let { req ->
            req.needSign = false
            req.callback = resp
            // The request is only enqueued, so the caller's onSuccess below fires before the
            // refresh completes.
            req.enqueue(context)
          }
        }
      }
      // 退订成功
      listener.onSuccess(dto.data == true)
    } else {
      listener.onFailed(dto.errorCode, dto.errorMessage)
    }
  }
}
