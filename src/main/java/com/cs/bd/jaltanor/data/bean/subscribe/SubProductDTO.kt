/*
 * Wraps an array of products, and overrides equals and hashCode because arrays compare by
 * reference, so data-class equality would otherwise ignore element contents.
 */
package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubProductDTO
 *
 */
data class SubProductDTO(

	val product_list: Array<SubProduct>

) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as SubProductDTO

		if (!product_list.contentEquals(other.product_list)) return false

		return true
	}

	override fun hashCode(): Int {
		return product_list.contentHashCode()
	}

}
