/*
 * Records one transaction: its type, provider, price, product code, body, detail, attach info, end
 * field, state, three optional provider/result strings and an optional expiration time. Only
 * tran_id and expiration_time are public, each also exposed through a camel-case getter. The other
 * twelve fields are private and show only through equals, hashCode and toString.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class BuyoutTranOrder(
    val tran_id: String,
    private val tran_type: Int,
    private val pay_provider: Int,
    private val price: Long,
    private val product_code: String,
    private val body: String,
    private val detail: String,
    private val attach_info: String,
    private val tran_end: String,
    private val tran_state: Int,
    private val out_tran_id: String?,
    private val provider_tran_id: String?,
    private val result_desc: String?,
    val expiration_time: Long?
) {
    val tranId: String get() = tran_id
    val expirationTime: Long? get() = expiration_time

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BuyoutTranOrder -> false
        tran_id != other.tran_id -> false
        tran_type != other.tran_type -> false
        pay_provider != other.pay_provider -> false
        price != other.price -> false
        product_code != other.product_code -> false
        body != other.body -> false
        detail != other.detail -> false
        attach_info != other.attach_info -> false
        tran_end != other.tran_end -> false
        tran_state != other.tran_state -> false
        // Nullable fields compare with ==, so two nulls match and a null never matches a value.
        out_tran_id != other.out_tran_id -> false
        provider_tran_id != other.provider_tran_id -> false
        result_desc != other.result_desc -> false
        expiration_time != other.expiration_time -> false
        else -> true
    }

    /**
     * Folds all fourteen fields in declaration order as h = 31*h + x, wrapping on Int overflow.
     * Int fields are added directly, and the Long price goes through hashCode. Each null optional
     * adds 0, consistent with equals treating nulls as equal. Reordering fields changes every
     * hash.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * tran_id.hashCode() + tran_type) + pay_provider) + price.hashCode()) + product_code.hashCode()) + body.hashCode()) + detail.hashCode()) + attach_info.hashCode()) + tran_end.hashCode()) + tran_state) + (out_tran_id?.hashCode() ?: 0)) + (provider_tran_id?.hashCode() ?: 0)) + (result_desc?.hashCode() ?: 0)) + (expiration_time?.hashCode() ?: 0)

    override fun toString(): String = buildString {
        append("BuyoutTranOrder(")
        append("tran_id=").append(tran_id)
        append(", tran_type=").append(tran_type)
        append(", pay_provider=").append(pay_provider)
        append(", price=").append(price)
        append(", product_code=").append(product_code)
        append(", body=").append(body)
        append(", detail=").append(detail)
        append(", attach_info=").append(attach_info)
        append(", tran_end=").append(tran_end)
        append(", tran_state=").append(tran_state)
        append(", out_tran_id=").append(out_tran_id)
        append(", provider_tran_id=").append(provider_tran_id)
        append(", result_desc=").append(result_desc)
        // Absent values print as the text null, as with the other optional fields.
        append(", expiration_time=").append(expiration_time)
        append(')')
    }
}
