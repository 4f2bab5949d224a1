/*
 * Maps the phone-number upload result to the listener: onSuccess with Unit when the request
 * succeeded, otherwise onFailed with the error code and message.
 */
package com.cs.bd.jaltanor.purchase.subscribe

import app.jaltanor.net.request.ApiResult
import app.purchase.subscribe.ResultListener

/**
 * 上传手机号处理
 *
 */
internal class UploadPhoneNumberHandler(
  private val listener: ResultListener<Unit>
) : (ApiResult<Unit>) -> Unit {

  override fun invoke(dto: ApiResult<Unit>) {
    if (dto.isSuccess()) {
      listener.onSuccess(Unit)
    } else {
      listener.onFailed(dto.errorCode, dto.errorMessage)
    }
  }
}
