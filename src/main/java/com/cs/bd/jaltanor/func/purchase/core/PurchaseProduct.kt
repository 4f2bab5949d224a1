/*
 * Abstract model of a purchasable item whose id, SKU, currency, prices, billing period and
 * optional introductory period are read-only properties that subclasses derive from the wrapped
 * source object. isTrialProduct combines the subscription flag with the intro period count.
 * EmptyProduct is a shared placeholder with zero prices, empty ids and None units.
 */
package com.cs.bd.jaltanor.func.purchase.core

abstract class PurchaseProduct(val source: Any) {
    abstract val product: PurchaseProduct
    abstract val productId: String
    abstract val skuId: String
    abstract val currencyCode: String
    abstract val originalPrice: Double
    abstract val periodCount: Int
    abstract val periodUnit: PeriodUnit
    abstract val price: Double
    abstract val introPeriodCount: Int
    abstract val introPeriodUnit: PeriodUnit
    abstract val introPrice: Double
    abstract val isSubscription: Boolean

    /** A subscription that starts with an introductory (trial) period. */
    fun isTrialProduct(): Boolean = isSubscription && introPeriodCount > 0

    /**
     * Use EMPTY as the single shared placeholder; isTrialProduct is false for it, since
     * isSubscription is false and introPeriodCount is 0.
     */
    class EmptyProduct : PurchaseProduct(Unit) {
        companion object {
            val EMPTY = EmptyProduct()
        }

        /**
         * The product property points back to the placeholder itself, so no second instance is
         * needed.
         */
        override val product = this
        override val productId = ""
        override val skuId = "-1"
        override val currencyCode = ""
        override val originalPrice = 0.0
        override val periodCount = 0
        override val periodUnit = PeriodUnit.None
        override val price = 0.0
        override val introPeriodCount = 0
        override val introPeriodUnit = PeriodUnit.None
        override val introPrice = 0.0
        override val isSubscription = false
    }

    /**
     * The label helpers map None and Forever to the default unit label.
     */
    enum class PeriodUnit {
        None,
        Second,
        Min,
        Hour,
        Day,
        Week,
        Month,
        Season,
        Year,
        Forever,
    }
}
