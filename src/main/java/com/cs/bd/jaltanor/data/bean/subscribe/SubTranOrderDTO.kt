/*
 * Wraps an array of transaction orders.
 */
package com.cs.bd.jaltanor.data.bean.subscribe

/**
 * SubTranOrderDTO
 *
 */
data class SubTranOrderDTO(

	val sub_tran_list: Array<SubTranOrder>

) {

	/**
	 * Compares the arrays element by element, because default data-class equality would compare
	 * array references and call equal-content lists different.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false

		other as SubTranOrderDTO

		if (!sub_tran_list.contentEquals(other.sub_tran_list)) return false

		return true
	}

	override fun hashCode(): Int {
		return sub_tran_list.contentHashCode()
	}

}
