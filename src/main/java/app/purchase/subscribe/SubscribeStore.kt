/*
 * Extends PurchaseStore with the subscription product-id key and an in-memory list of subscription
 * products.
 */
package app.purchase.subscribe

import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.purchase.base.PurchaseStore

object SubscribeStore : PurchaseStore("key_subs_product_id") {

    val products: MutableList<SubProduct> = ArrayList()

}
