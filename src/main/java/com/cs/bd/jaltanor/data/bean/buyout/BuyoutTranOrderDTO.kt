/*
 * Pairs a private cursor string with a list of transaction orders; equality and hashing use both.
 */
package com.cs.bd.jaltanor.data.bean.buyout

class BuyoutTranOrderDTO(private val cursor: String, val content: List<BuyoutTranOrder>) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is BuyoutTranOrderDTO -> false
        cursor != other.cursor -> false
        // List equality compares element by element in order, using BuyoutTranOrder.equals on each
        // pair.
        content != other.content -> false
        else -> true
    }

    /**
     * An empty list hashes to 1, giving 31*h(cursor) + 1.
     */
    override fun hashCode(): Int = 31 * cursor.hashCode() + content.hashCode()

    override fun toString(): String = buildString {
        append("BuyoutTranOrderDTO(")
        append("cursor=").append(cursor)
        append(", content=").append(content)
        append(')')
    }
}
