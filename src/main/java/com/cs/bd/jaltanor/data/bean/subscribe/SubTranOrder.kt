package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubTranOrder
 *
 */
data class SubTranOrder(

	/**
	 * 当前交易订单
	 */
	var tran_id: String,

	/**
	 * 当前订阅交易单 id
	 */
	var cur_tran_id: String,

	/**
	 * google支付的内容号 / 其他
	 */
	var partner_tran_id: String,

	private var product_id: String,

	var renewal_price: String,

	/**
	 * 产品订阅周期（天数）
	 */
	var sub_period: Int,

	/**
	 * 订单交易日期（用户付款日期）时间戳（到秒）
	 */
	var pay_date: Long,

	/**
	 * 交易订单结束日期（预计到期时间）时间戳（到秒）
	 */
	var expires_date: Long,

	/**
	 * 会员订阅的原始交易时间（首次交易时间）时间戳（到秒）
	 */
	private var original_pay_date: Long,

	/**
	 * 订单价格
	 */
	private var price: String,

	/**
	 * 价格币种
	 */
	private var currency_code: String,

	/**
	 * 自动续订订单标志
	 * 1: 下个周期自动续订；0: 下个周期不续订
	 */
	var auto_renew: Int
)
