/*
 * Wraps an array of products and compares it by content rather than by array identity. Two DTOs
 * holding equal products in the same order are therefore equal.
 */
package com.cs.bd.jaltanor.data.bean.buyout

import java.util.Arrays

class BuyoutProductDTO(val goods_list: Array<BuyoutProduct>) {

    val goodsList: Array<BuyoutProduct> get() = goods_list

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        // A null other has a null javaClass and fails this test, so the cast below only runs on a
        // BuyoutProductDTO.
        javaClass != other?.javaClass -> false
        !goods_list.contentEquals((other as BuyoutProductDTO).goods_list) -> false
        else -> true
    }

    /**
     * contentHashCode pairs with contentEquals above, keeping equal DTOs at equal hashes.
     */
    override fun hashCode(): Int = goods_list.contentHashCode()

    override fun toString(): String = buildString {
        append("BuyoutProductDTO(")
        append("goods_list=").append(Arrays.toString(goods_list))
        append(')')
    }
}
