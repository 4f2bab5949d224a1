/*
 * Carries an order's transaction state, whose four codes, -1 to 2, the companion constants name.
 */
package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubCheckOrderDTO
 *
 */
data class SubCheckOrderDTO(

	/**
	 * 订单交易状态
	 * -1: 正在支付;
	 *  0: 未付款;
	 *  1: 付款成功/已完成;
	 *  2：付款失败
	 */
	var tran_state: Int
) {

	companion object {

		const val TradeStatePaying = -1
		const val TradeStatePreOrder = 0
		const val TradeStateSuccess = 1
		const val TradeStateFailed = 2
	}

}
