/*
 * Carries a transaction id, a provider transaction id and optional provider details, with
 * camel-case getters over the snake-case fields. Equality, hashing and text cover all three
 * fields.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class BuyoutPreOrderDTO(
    val tran_id: String,
    val provider_tran_id: String,
    val provider_wechat: ProviderWechat?
) {
    val tranId: String get() = tran_id
    /**
     * The name differs from the field: prepayId simply returns provider_tran_id.
     */
    val prepayId: String get() = provider_tran_id
    val providerWechat: ProviderWechat? get() = provider_wechat


    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BuyoutPreOrderDTO -> false
        tran_id != other.tran_id -> false
        provider_tran_id != other.provider_tran_id -> false
        provider_wechat != other.provider_wechat -> false
        else -> true
    }

    /**
     * Computed as 31*(31*h(tran_id) + h(provider_tran_id)) + h(wechat) in wrapping Int arithmetic.
     * A null provider_wechat adds 0, matching equals, where two nulls compare equal.
     */
    override fun hashCode(): Int = 31 * (31 * tran_id.hashCode() + provider_tran_id.hashCode()) + (provider_wechat?.hashCode() ?: 0)

    override fun toString(): String = buildString {
        append("BuyoutPreOrderDTO(")
        append("tran_id=").append(tran_id)
        append(", provider_tran_id=").append(provider_tran_id)
        append(", provider_wechat=").append(provider_wechat)
        append(')')
    }
}
