/*
 * Purchase record that parses its sourceInfo JSON with Gson into a SubTranOrder, only when
 * purchaseType is 2; a parse failure is printed and gives null.
 */
package app.subscribe.order

import com.cs.bd.jaltanor.data.bean.subscribe.SubTranOrder
import com.google.gson.Gson

data class PurchasedProduct(
    val purchaseType: Int,
    val purchaseWay: Int,
    val tradeId: String,
    val sourceInfo: String?
) {
    /**
     * Reparses sourceInfo on every read, so a null order or any auto_renew other than 1 gives
     * false.
     */
    val isSubscribed: Boolean
        get() = parseOrder()?.auto_renew == 1
    val isSubscription: Boolean
        get() = purchaseType == 2

    fun parseOrder(): SubTranOrder? {
        if (!isSubscription) {
            return null
        }
        return try {
            Gson().fromJson(sourceInfo, SubTranOrder::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }

    companion object
}
