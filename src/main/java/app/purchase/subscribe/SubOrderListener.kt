/*
 * Splits an order lookup into two outcomes: a non-null order goes to onOrderPaid, and a null one
 * goes to onNoOrder.
 */
package app.purchase.subscribe

import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder

interface SubOrderListener : ResultListener<SubTranOrder?> {
    fun onNoOrder()

    /**
     * 查询订单结果后的缺省处理
     */
    override fun onSuccess(data: SubTranOrder?) {
        if (data != null) onOrderPaid(data) else onNoOrder()
    }

    fun onOrderPaid(order: SubTranOrder)

    override fun onFailed(code: Int, message: String) {
        super.onFailed(code, message)
    }
}
