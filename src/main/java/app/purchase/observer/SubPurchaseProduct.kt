package app.purchase.observer

import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

/**
 * Wraps a SubProduct. The period count is always 1, and sub_period 0 to 3 picks Week, Month,
 * Season or Year.
 */
class SubPurchaseProduct(private val product: SubProduct) : PurchaseProduct(product) {

    override fun getProduct(): PurchaseProduct = SubPurchaseProduct(product)
    override fun getProductId(): String = product.description
    override fun getSkuId(): String = product.product_id
    override val currencyCode: String get() = product.product_name
    /**
     * Scaled by 100, so 4.99 becomes 499.0. price is scaled the same way, but introPrice is not.
     */
    override val originalPrice: Double get() = product.original_price * 100

    override fun getPeriodUnit(): PeriodUnit {
        return when (product.sub_period) {
            0 -> PeriodUnit.Week
            1 -> PeriodUnit.Month
            2 -> PeriodUnit.Season
            3 -> PeriodUnit.Year
            else -> PeriodUnit.None
        }
    }

    override val price: Double get() = product.price * 100
    override val isSubscription: Boolean get() = product.is_subscribe == 1
    override fun getPeriodCount(): Int = 1
    /**
     * A null discount period or discount price falls back to 0.
     */
    override fun getIntroPeriodCount(): Int = product.sub_discount_period ?: 0

    override fun getIntroPeriodUnit(): PeriodUnit {
        return when (product.trial_period_type) {
            0 -> PeriodUnit.Hour
            1 -> PeriodUnit.Day
            else -> PeriodUnit.None
        }
    }

    override val introPrice: Double
        get() = product.sub_discount_price ?: 0.0
}
