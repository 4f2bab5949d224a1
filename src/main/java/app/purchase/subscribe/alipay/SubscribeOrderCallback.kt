/*
 * Reports a checked order's success as a pair of the order id and the external order id. When no
 * order is found or the lookup fails, the order id fills both slots, so success is reported in
 * every case.
 */
package app.purchase.subscribe.alipay

import app.subscribe.callback.ResultError
import app.purchase.subscribe.SubOrderListener
import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic

/**
 * 订单信息查询回调
 */
class SubscribeOrderCallback(val params: AlipayLogic.CallParams, val orderId: String) :
    SubOrderListener {

    override fun onNoOrder() {
        params.callback.onSuccess(Pair(orderId, orderId))
    }

    override fun onError(code: Int, errorData: ResultError) {
        // On sync failure the order id is used as the external order id
        params.callback.onSuccess(Pair(orderId, orderId))
    }

    override fun onOrderPaid(data: SubTranOrder) {
        params.callback.onSuccess(Pair(orderId, data.partner_tran_id))
    }
}
