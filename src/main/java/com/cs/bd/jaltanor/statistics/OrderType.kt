package com.cs.bd.jaltanor.statistics

/**
 * @description 订单类型
 */
enum class OrderType(val typeStr: String) {

    /**
     * typeStr is the string code reported for each order type.
     */
    BUYOUT("1"),        /// 买断
    SUBSCRIBE("2")      /// 订阅
}
