/*
 * Holds four provider strings: app id, nonce string, timestamp and sign. Only app_id also has a
 * camel-case getter. Instances are equal only when all four strings match.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class ProviderWechat(
    val app_id: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
) {
    val appId: String get() = app_id


    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ProviderWechat -> false
        app_id != other.app_id -> false
        noncestr != other.noncestr -> false
        timestamp != other.timestamp -> false
        sign != other.sign -> false
        else -> true
    }

    /**
     * Folds the four strings in declaration order as h = 31*h + x, wrapping on Int overflow.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * app_id.hashCode() + noncestr.hashCode()) + timestamp.hashCode()) + sign.hashCode()

    /**
     * Prints every field, sign included, in declaration order.
     */
    override fun toString(): String = buildString {
        append("ProviderWechat(")
        append("app_id=").append(app_id)
        append(", noncestr=").append(noncestr)
        append(", timestamp=").append(timestamp)
        append(", sign=").append(sign)
        append(')')
    }
}
