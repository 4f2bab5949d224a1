package app.purchase.observer

import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

class BuyoutPurchaseProduct(private val wrapped: BuyoutProduct) : PurchaseProduct(wrapped) {
    /**
     * Each read builds a new wrapper around the same BuyoutProduct.
     */
    override val product: PurchaseProduct get() = BuyoutPurchaseProduct(wrapped)
    override val productId: String get() = wrapped.description
    override val skuId: String get() = wrapped.code
    override val currencyCode: String get() = wrapped.name
    override val originalPrice: Double get() = wrapped.origin_price.toDouble()

    override val isSubscription: Boolean
        get() = false

    override val periodCount: Int get() {
        // With unit code 7, durations 7, 31, 90, 365 and 36500 count as one period of the unit
        // picked in periodUnit; e.g. 31 gives 1 Month, while 14 gives 14 Day.
        return if (wrapped.duration_time_unit == 7) {
            when(wrapped.duration) {
                7, 31, 90, 365, 36500 -> 1
                else -> wrapped.duration
            }
        } else {  wrapped.duration }
    }

    override val periodUnit: PeriodUnit get() {
        // Codes 3, 4 and 5 give Second, Min and Hour, with duration as the count; any other code
        // gives None.
        return when(wrapped.duration_time_unit) {
            3 -> PeriodUnit.Second
            4 -> PeriodUnit.Min
            5 -> PeriodUnit.Hour
            7 -> when(wrapped.duration) {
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

    override val price: Double get() = wrapped.price.toDouble()

    override val introPeriodUnit: PeriodUnit get() = PeriodUnit.None
    override val introPeriodCount: Int get() = 0
    override val introPrice: Double get() = 0.0
}
