/*
 * Enumerates the supported payment methods, each carrying a Chinese display description.
 */
package com.cs.bd.jaltanor.func.user.model

enum class PaymentType(val desc: String) {
    // 支付宝
    ALIPAY("支付宝"),

    // 微信支付
    WECHATPAY("微信支付")
}
