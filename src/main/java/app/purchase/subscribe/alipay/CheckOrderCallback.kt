/*
 * Polls the state of a subscription order and turns each result into a call on the caller's
 * callback. Code 0 schedules another check, 1 syncs purchase info and may report success, and 2
 * reports failure. The retry counter is an IntRef passed in by the caller, so onStart and onError
 * draw on one shared budget.
 */
package app.purchase.subscribe.alipay

import app.jaltanor.net.request.SignedPostRequest
import app.jaltanor.net.request.SubTranOrderCallback
import app.subscribe.callback.ResultError
import app.purchase.subscribe.SubscribeEventListener
import com.cs.bd.jaltanor.components.http.subscribe.SubscribeApiGetPurchaseInfoTransform as PurchaseInfoTransform
import com.cs.bd.jaltanor.purchase.subscribe.GetPurchaseInfoHandler as PurchaseInfoCallback
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic
import kotlin.jvm.internal.Ref

/**
 * 订阅订单校验
 */
class CheckOrderCallback(
    val retryCount: Ref.IntRef,
    val params: AlipayLogic.CallParams,
    val orderId: String,
    val order: AlipayLogic.PayResult?
) : SubscribeEventListener {
    override fun onStart() {
        // Post-increment: starting from 0, calls that see 0, 1 and 2 reschedule a check after 1000
        // ms, and the fourth call sees 3 and reports 21005.
        if (retryCount.element++ < 3) {
            AlipayLogic.startCheckOrderReal(params, orderId, this, 1000L)
        } else {
            params.callback.onFailed(21005, "Check Order Paying")
        }
    }

    override fun onRetry() {
        params.callback.onFailed(21006, "Check Order Failed")
    }

    override fun onFinish() {
        params.apply {
            // With a known pay result the purchase info is only synced, the result is reported directly
            val listener = if (order == null) SubscribeOrderCallback(this, orderId) else null
            val api = "ISO1980001"
            // Joins base and path with exactly one slash, so "ISO1980001" becomes "/ISO1980001".
            val url = "http://api.example" + if (!api.startsWith("/")) "/$api" else api
            SignedPostRequest(url, account, null).run {
                logEnabled = false
                callback = SubTranOrderCallback(PurchaseInfoTransform(PurchaseInfoCallback(listener)), true)
                enqueue(activity)
            }
            // Success is reported right after enqueueing, without waiting for the sync response;
            // with a null order, SubscribeOrderCallback reports it instead.
            order?.let {
                callback.onSuccess(orderId, it.orderId)
            }
        }
    }

    override fun onError(code: Int, errorData: ResultError) {
        // Shares the counter with onStart, so paying checks and errors together allow three
        // rechecks.
        if (retryCount.element++ < 3) {
            AlipayLogic.startCheckOrderReal(params, orderId, this, 1000L)
        } else {
            params.callback.onError(21007, errorData)
        }
    }

    /**
     * Codes other than 0, 1 and 2 are ignored and no callback fires.
     */
    override fun onCodeResult(code: Int) {
        // 0: still paying, 1: paid, 2: failed
        when (code) {
            1 -> onFinish()
            2 -> onRetry()
            0 -> onStart()
        }
    }

}
