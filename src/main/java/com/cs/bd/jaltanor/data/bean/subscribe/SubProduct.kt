package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubProduct
 *
 */
data class SubProduct(

    /**
     * 订阅产品id
     */
    var product_id: String,

    /**
     * 订阅产品 名称
     */
    var product_name: String,

    /**
     * 订阅产品价格（底价）
     */
    var price: Double,

    /**
     * 订阅产品原价
     */
    var original_price: Double,

    /**
     * 产品订阅周期（天数）
     */
    var sub_period: Int,

    /**
     * 是否订阅产品（1：订阅）
     */
    var is_subscribe: Int,

    /**
     * 订阅模式
     * 订阅版本会员优惠
     */
    var sub_discount_type: Int,

    /**
     * 订阅模式
     * 免费体验时间的计算单位
     * 0: 按小时；1：按天
     */
    var trial_period_type: Int,

    /**
     * 订阅模式
     * 常规订阅周期数(天数)
     */
    var sub_discount_period: Int?,

    /**
     * 订阅模式
     * 会员优惠价
     */
    var sub_discount_price: Double?,

    /**
     * 订阅模式
     * 优惠描述
     */
    var description: String,

    /**
     * 订阅版本货币代码（eg: MYR）
     */
    private var currency_code: String,

    /**
     * 订阅版本货币符号
     */
    private var currency_symbol: String?,

    private var remark: String?
)
