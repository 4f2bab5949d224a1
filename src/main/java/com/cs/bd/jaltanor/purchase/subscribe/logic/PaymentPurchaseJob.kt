/*
 * Runs the Alipay SDK payment for a pre-order and routes its status: codes 9000, 8000 and 6004 go
 * to the server order check, and any other reports error 21008 to the purchase callback.
 */
package com.cs.bd.jaltanor.purchase.subscribe.logic

import app.subscribe.callback.ResultError
import com.alipay.sdk.app.PayTask
import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic.CallParams
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic.PaymentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// 能确保只有在当前协程还处于激活状态时，才进行参数回调
internal suspend fun CoroutineScope.runPaymentPurchase(
    params: CallParams,
    preOrder: SubPreOrderDTO
) {
    val activity = params.activity
    // payV2 blocks until the SDK returns, so it must run off the main thread; coroutine
    // cancellation does not interrupt it.
    val payResult = PayTask(activity).payV2(preOrder.res_params, true)
    // Cancellation comes from the checker's timeout or the activity's lifecycle; either way the
    // SDK result is dropped.
    if (!isActive) {
        return
    }
    // The SDK answered first, so the pending timeout is removed and the checker released.
    params.checker?.apply {
        togglePolling(on = false)
        destroyChecker()
    }
    if (!isActive) {
        return
    }
    val result = PaymentResult(payResult)
    when (result.resultStatus) {
        "9000" -> {
            AlipayLogic.onPayFinished(params, preOrder.tran_id, result)
        }
        "8000", "6004" -> {
            AlipayLogic.onPayFinished(params, preOrder.tran_id, result)
        }
        else -> {
            // A missing status becomes "-1" in the error.
            val error = ResultError(result.resultStatus ?: "-1", result.toString())
            "[订阅] 支付宝支付: 失败, $error"
            params.callback.onError(21008, error)
        }
    }
}
