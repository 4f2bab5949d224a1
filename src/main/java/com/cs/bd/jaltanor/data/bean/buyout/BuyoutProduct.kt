/*
 * Describes one product by code, name, price, original price, description, an extra info string
 * and a duration with its unit. Instances compare equal only when all eight fields match.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class BuyoutProduct(
    val code: String,
    val name: String,
    val price: Long,
    val description: String,
    val origin_price: Long,
    private val extra_info: String,
    val duration: Int,
    val duration_time_unit: Int
) {

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BuyoutProduct -> false
        code != other.code -> false
        name != other.name -> false
        price != other.price -> false
        description != other.description -> false
        origin_price != other.origin_price -> false
        extra_info != other.extra_info -> false
        duration != other.duration -> false
        duration_time_unit != other.duration_time_unit -> false
        else -> true
    }

    /**
     * Folds the fields in declaration order as h = 31*h + x in wrapping Int arithmetic. Long
     * fields go through hashCode, and the two Int fields are added as they are. Order matters:
     * duration 1 with unit 7 adds 31*1+7=38, while 7 with 1 adds 31*7+1=218.
     */
    override fun hashCode(): Int = 31 * (31 * (31 * (31 * (31 * (31 * (31 * code.hashCode() + name.hashCode()) + price.hashCode()) + description.hashCode()) + origin_price.hashCode()) + extra_info.hashCode()) + duration) + duration_time_unit

    override fun toString(): String = buildString {
        append("BuyoutProduct(")
        append("code=").append(code)
        append(", name=").append(name)
        append(", price=").append(price)
        append(", description=").append(description)
        append(", origin_price=").append(origin_price)
        append(", extra_info=").append(extra_info)
        append(", duration=").append(duration)
        append(", duration_time_unit=").append(duration_time_unit)
        append(')')
    }
}
