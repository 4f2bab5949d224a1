/*
 * Filters by storing the source as the cache for its payment type, then returning the repository's
 * three-slot list for the scene and retention flag.
 */
package app.purchase.filter

import app.alliance.usage.CommonUtils
import app.purchase.callback.ProductFilter
import app.purchase.config.ProductRepository
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

class ProductListFilter(
    private val sceneId: String,
    val paymentType: String,
    val shouldRetain: Boolean,
) : ProductFilter {

    /**
     * Caching must come first so slots resolve against this source; for a payment type other than
     * "1" or "2" the source is ignored and all three slots come back EMPTY.
     */
    override fun filter(source: List<PurchaseProduct>): List<PurchaseProduct> {
        "[商品列表过滤] - 当前场景: ${CommonUtils.getEntranceName(sceneId)}"
        "[商品列表过滤] - 支付方式: $paymentType"
        "[商品列表过滤] - 是否挽留: $shouldRetain"
        ProductRepository.cacheProducts(paymentType, source)
        return ProductRepository.buildProducts(sceneId, paymentType, shouldRetain)
            .also {
                it.forEach {
                    if (it == PurchaseProduct.EmptyProduct.EMPTY) {
                        return@forEach
                    }
                    it.skuId
                    it.price
                }
            }
    }

}
