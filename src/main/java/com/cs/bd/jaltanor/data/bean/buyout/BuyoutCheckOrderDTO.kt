/*
 * Holds the single result flag of an order check; two instances are equal exactly when their flags
 * match.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class BuyoutCheckOrderDTO(val pay_success: Boolean) {

    val paySuccess: Boolean get() = pay_success

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BuyoutCheckOrderDTO -> false
        pay_success != other.pay_success -> false
        else -> true
    }

    /**
     * Gives 1 for true and 0 for false, so equal objects always share a hash.
     */
    override fun hashCode(): Int = if (pay_success) 1 else 0

    override fun toString(): String = buildString {
        append("BuyoutCheckOrderDTO(")
        append("pay_success=").append(pay_success)
        append(')')
    }
}
