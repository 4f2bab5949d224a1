/*
 * Starts a new subscription order when the order lookup finds none, and ends the purchase when a
 * paid order already exists. The pre-order request carries the product id, pay provider and
 * entrance scene from the shared params. Its response is parsed by the API handler and passed to
 * PreOrderHandler, which continues the payment.
 */
package app.purchase.subscribe.alipay

import app.jaltanor.net.request.SignedPostRequest
import app.jaltanor.net.request.SubPreOrderCallback
import app.subscribe.callback.ResultError
import app.purchase.subscribe.SubOrderListener
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.purchase.subscribe.GetPreOrderHandler as PreOrderApiCallback
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic
import org.json.JSONObject

/**
 * 支付订阅 - 预订单回调
 */
class PreOrderCallback(val params: AlipayLogic.CallParams) : SubOrderListener {

    override fun onNoOrder() {
        params.run {
            val listener = PreOrderHandler(this)
            val apiCallback = PreOrderApiCallback(listener)
            val preOrderData = JSONObject().apply {
                put("product_id", productId)
                put("pay_provider", "1")
                put("entrance", purchaseScene)
            }
            val api = "ISO1980003"
            // Joins base and path with one slash, as in CheckOrderCallback.
            val url = "http://api.example" + if (!api.startsWith("/")) "/$api" else api
            SignedPostRequest(url, account, preOrderData).run {
                logEnabled = false
                callback = SubPreOrderCallback(apiCallback, true)
                enqueue(activity)
            }
        }
    }

    override fun onError(code: Int, errorData: ResultError) {
        params.callback.onError(code, errorData)
    }

    override fun onOrderPaid(data: SubTranOrder) {
        // An existing paid order means the user is already subscribed, so the flow ends with
        // 21003.
        params.callback.onFailed(
            21003,
            "User Subscribed"
        )
    }

}
