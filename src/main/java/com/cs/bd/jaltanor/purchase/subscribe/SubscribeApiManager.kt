package com.cs.bd.jaltanor.purchase.subscribe

import android.content.Context
import app.jaltanor.net.request.ApiResult
import app.jaltanor.net.request.BooleanCallback
import app.jaltanor.net.request.SignedPostRequest
import app.purchase.subscribe.ResultListener
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.func.user.dialog.UserPhoneDialog.UploadState
import org.json.JSONObject

/**
 * Calls of the subscription server made outside the purchase flow.
 */
object SubscribeApiManager {

    /**
     * Sends the phone number the user gave after subscribing, with the order it belongs to; the
     * answer is passed to [callback] as Success or Failed.
     */
    fun uploadPhoneNumber(
        context: Context,
        account: String,
        order: SubTranOrder,
        phone: String,
        callback: (UploadState) -> Unit
    ) {
        val listener = object : ResultListener<Unit> {
            override fun onSuccess(result: Unit) = callback(UploadState.Success)

            override fun onError(from: Int, error: ResultError) = callback(UploadState.Failed(from, error))
        }
        val handler = UploadPhoneNumberHandler(listener)
        val body = JSONObject()
            .put("tran_id", order.tran_id)
            .put("phone_number", phone)
        SignedPostRequest("https://subscription.example/ISO1980004", account, body)
            .setLogEnabled(false)
            .setCallback(BooleanCallback({ result ->
                handler(if (result.isSuccess()) ApiResult(result.response ?: "", Unit) else ApiResult(result.errorCode, result.errorMessage))
            }, true))
            .enqueue(context)
    }
}
