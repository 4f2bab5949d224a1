/*
 * Handles the result of a buyout order lookup. If an order already exists, the caller's callback
 * gets failure code 11002. If none exists, a JSON pre-order is built from the PayParams amount,
 * product code and description and posted as a signed request. Its answer passes through
 * BuyoutResultCallback and PreOrderResultHandler into PreOrderCallback, which is built from the
 * same request.
 */
package app.purchase.buyout2

import app.net.device.BuyoutResult
import app.net.device.PreOrderCallback as BuyoutResultCallback
import app.purchase.buyout.BuyoutCallbacks.BuyoutOrderCallback
import com.cs.bd.jaltanor.purchase.buyout.PreOrderResultHandler
import org.json.JSONObject
import app.jaltanor.net.request.SignedPostRequest
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutPreOrderDTO
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutTranOrder

class BuyoutPreOrderListener(val request: PayParams): BuyoutOrderCallback {
    override fun onError(code: Int, errorData: ResultError) {
        request.callback.onError(code, errorData)
    }

    override fun onFailed(code: Int, message: String) {
        super.onFailed(code, message)
    }

    /**
     * A null order means the account has no buyout order yet, and only then is a new pre-order
     * started.
     */
    override fun onSuccess(data: BuyoutTranOrder?) {
        if (data != null) {
            handleExistingOrder(data)
        } else {
            requestPreOrder()
        }
    }

    /**
     * The order's contents are not read; any existing order ends the flow with code 11002.
     */
    fun handleExistingOrder(data: BuyoutTranOrder) {
        request.callback.onFailed(11002, "User buyout")
    }

    fun requestPreOrder() {
        val activity = request.activity
        val account = request.account
        val tranType = "0"
        val payProvider = "0"
        val amount = request.amount
        val productCode = request.productCode
        val describe = request.describe
        val callback = PreOrderResultHandler(PreOrderCallback(request))
        if (tranType != "0" && tranType != "1") {
            callback.invoke(BuyoutResult<BuyoutPreOrderDTO>(11003, "Unsupported trade type"))
        }
        if (payProvider != "0") {
            callback.invoke(BuyoutResult<BuyoutPreOrderDTO>(11004, "Unsupported pay type"))
        }
        // The body carries tran_type and pay_provider, plus amount, product_code and body, where
        // body is the description taken from request.
        val jsonData = JSONObject().put("tran_type", tranType).put("pay_provider", payProvider)
        jsonData.put("amount", amount)
        jsonData.put("product_code", productCode)
        jsonData.put("body", describe)
        val api = "/api/v1/advance_order"
        // The api path is joined to the host with exactly one leading slash
        val url = "https://payment-service.example" + if (api.startsWith("/")) api else "/$api"
        SignedPostRequest(url, account, jsonData, false)
            .setLogEnabled(false)
            .setCallback(BuyoutResultCallback(callback, true))
            .enqueue(activity)
    }
}
