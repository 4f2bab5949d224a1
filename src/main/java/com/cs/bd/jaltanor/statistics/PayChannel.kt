package com.cs.bd.jaltanor.statistics

/**
 * @description 支付渠道
 */
enum class PayChannel(val teldeVex: String, val operationResult: String) {

    /**
     * teldeVex and operationResult are the two codes reported per channel.
     */
    WECHAT_PAY("WECHAT", "1"),
    ALI_PAY("ALIPAY", "2")
}
