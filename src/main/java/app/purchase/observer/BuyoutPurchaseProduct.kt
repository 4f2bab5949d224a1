package app.purchase.observer

import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

class BuyoutPurchaseProduct(private val product: BuyoutProduct) : PurchaseProduct(product) {
    override fun getProduct(): PurchaseProduct = BuyoutPurchaseProduct(product)
    override fun getProductId(): String = product.description
    override fun getSkuId(): String = product.code
    override val currencyCode: String get() = product.name
    override val originalPrice: Double get() = product.originPrice

    override val isSubscription: Boolean
        get() = false

    /**
     * When durationTimeUnit is 7, the durations 7, 31, 90, 365 and 36500 count as one period of
     * the unit chosen in getPeriodUnit. Any other duration is that many days: 31 gives 1 Month, 14
     * gives 14 Day.
     */
    override fun getPeriodCount(): Int {
        return if (product.durationTimeUnit == 7) {
            when(product.duration) {
                7, 31, 90, 365, 36500 -> 1
                else -> product.duration
            }
        } else {  product.duration }
    }

    /**
     * Unit codes other than 3, 4, 5 and 7 map to None.
     */
    override fun getPeriodUnit(): PeriodUnit {
        return when(product.durationTimeUnit) {
            3 -> PeriodUnit.Second
            4 -> PeriodUnit.Min
            5 -> PeriodUnit.Hour
            7 -> when(product.duration) {
                7 -> PeriodUnit.Week
                31 -> PeriodUnit.Month
                90 -> PeriodUnit.Season
                365 -> PeriodUnit.Year
                36500 -> PeriodUnit.Forever
                else -> PeriodUnit.Day
            }
            else -> PeriodUnit.None
        }
    }

    override val price: Double get() = product.price

    /**
     * A buyout has no intro offer, so intro unit, count and price are always None, 0 and 0.0.
     */
    override fun getIntroPeriodUnit(): PeriodUnit = PeriodUnit.None
    override fun getIntroPeriodCount(): Int = 0
    override val introPrice: Double get() = 0.0
}
