/*
 * Presents a SubProduct as a PurchaseProduct. Prices are scaled by 100, sub_period becomes a
 * single-count PeriodUnit, and trial_period_type gives the intro unit. Missing intro values are
 * read as zero.
 */
package app.purchase.observer

import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

class SubPurchaseProduct(private val wrapped: SubProduct) : PurchaseProduct(wrapped) {

    override val product: PurchaseProduct get() = SubPurchaseProduct(wrapped)
    override val productId: String get() = wrapped.description
    override val skuId: String get() = wrapped.product_id
    override val currencyCode: String get() = wrapped.product_name
    /**
     * E.g. original_price 9.99 gives about 999.0; the result stays a Double, so fractions are
     * kept.
     */
    override val originalPrice: Double get() = wrapped.original_price * 100

    override val periodUnit: PeriodUnit get() {
        // Codes 0 to 3 give Week, Month, Season and Year; any other code gives None, while
        // periodCount stays 1.
        return when (wrapped.sub_period) {
            0 -> PeriodUnit.Week
            1 -> PeriodUnit.Month
            2 -> PeriodUnit.Season
            3 -> PeriodUnit.Year
            else -> PeriodUnit.None
        }
    }

    override val price: Double get() = wrapped.price * 100
    override val isSubscription: Boolean get() = wrapped.is_subscribe == 1
    override val periodCount: Int get() = 1
    override val introPeriodCount: Int get() = wrapped.sub_discount_period ?: 0

    /**
     * Only codes 0 and 1 give Hour and Day; the intro count comes from sub_discount_period, not
     * from the trial field.
     */
    override val introPeriodUnit: PeriodUnit get() {
        return when (wrapped.trial_period_type) {
            0 -> PeriodUnit.Hour
            1 -> PeriodUnit.Day
            else -> PeriodUnit.None
        }
    }

    override val introPrice: Double
        get() = wrapped.sub_discount_price ?: 0.0
}
