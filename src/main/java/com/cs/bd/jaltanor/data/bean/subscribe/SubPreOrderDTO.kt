package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubPreOrderDTO
 *
 */
data class SubPreOrderDTO(

	/**
	 * 订单号
	 */
	var tran_id: String,

	var res_params: String?,

)
