/*
 * Purchase store under the buyout product key, plus an in-memory list of products.
 */
package app.purchase.buyout

import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.purchase.base.PurchaseStore

object BuyoutStore : PurchaseStore("key_buyout_product_id") {

    val products = mutableListOf<BuyoutProduct>()

}
