/*
 * Checker timeout action: finishes the purchase with no SDK result, so the server checks the order
 * by the pre-order's transaction id.
 */
package com.cs.bd.jaltanor.purchase.subscribe.logic

import com.cs.bd.jaltanor.data.bean.subscribe.SubPreOrderDTO
import com.cs.bd.jaltanor.purchase.subscribe.logic.AlipayLogic.CallParams

internal class PaymentFirstLogicAction(
    private val params: CallParams,
    private val preOrder: SubPreOrderDTO
) : () -> Unit {
    override fun invoke() {
        AlipayLogic.onPayFinished(params, preOrder.tran_id, null)
    }
}
