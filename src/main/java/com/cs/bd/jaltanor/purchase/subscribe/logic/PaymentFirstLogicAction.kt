package com.cs.bd.jaltanor.purchase.subscribe.logic

import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic.BaseCallParams

internal class PaymentFirstLogicAction(
    private val params: BaseCallParams,
    private val preOrder: SubPreOrderDTO
) : () -> Unit {
    override fun invoke() {
        AlipayLogic.onPayFinished(params, preOrder.tran_id, null)
    }
}
