/*
 * Each public method below picks an API path and the response callback that fits its result type,
 * then hands both to the private post. Every request goes to the same host, carries the account
 * and is enqueued on the given context rather than awaited, so the listener is not called before
 * the method returns.
 */
package com.cs.bd.jaltanor.purchase.buyout

import android.content.Context
import app.jaltanor.net.request.SignedPostRequest
import app.net.device.CheckOrderCallback
import app.net.device.ProductCallback
import app.net.device.ServerTimeCallback
import app.net.device.TranOrderCallback
import app.purchase.buyout.BuyoutCallbacks.BuyoutBoolCallback
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback
import app.purchase.buyout.BuyoutCallbacks.BuyoutOrderCallback
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutServerTimeDTO
import org.json.JSONObject

/**
 * Calls of the payment server for the one-off (buyout) purchase: each is a signed POST for the
 * user's account whose answer goes through the matching result handler to the listener.
 */
object BuyoutApiManager {

    private const val HOST = "https://payment-service.example"

    fun getServerTime(context: Context, account: String, listener: BuyoutCallback<BuyoutServerTimeDTO>) {
        // Server time, goods list and the order query send no body (null); only checkOrder builds
        // one.
        post(context, "/api/v1/server_time", account, null, ServerTimeCallback(ServerTimeResultHandler(listener), true))
    }

    fun getProductList(context: Context, account: String, listener: BuyoutCallback<List<BuyoutProduct>>) {
        post(context, "/api/v1/goods_list", account, null, ProductCallback(ProductListResultHandler(listener), true))
    }

    fun getPurchaseInfo(context: Context, account: String, listener: BuyoutOrderCallback?) {
        post(context, "/api/v1/tran_order", account, null, TranOrderCallback(PurchaseInfoResultHandler(listener), true))
    }

    fun checkOrder(context: Context, account: String, tradeId: String, listener: BuyoutBoolCallback) {
        // The body holds only the trade id under "tran_id", and the result handler is given the
        // same id.
        val body = JSONObject().put("tran_id", tradeId)
        post(context, "/api/v1/check_order", account, body, CheckOrderCallback(CheckOrderResultHandler(listener, tradeId), true))
    }

    /**
     * Joins HOST and the api path into the URL, turns request logging off and enqueues the signed
     * request; a null body is passed on as it is.
     */
    private fun post(context: Context, api: String, account: String, body: JSONObject?, callback: retrofit2.Callback<okhttp3.ResponseBody?>) {
        SignedPostRequest(HOST + api, account, body)
            .setLogEnabled(false)
            .setCallback(callback)
            .enqueue(context)
    }
}
