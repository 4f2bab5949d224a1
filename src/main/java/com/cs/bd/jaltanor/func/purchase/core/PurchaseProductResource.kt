/*
 * Display helpers for products. Prices stored in cents are divided by 100 and printed with two
 * decimals and a dot separator. Period units are mapped to localized strings from the
 * application's resources. Extension properties and functions on PurchaseProduct and Double only
 * delegate to formatPrice and getUnitLabel, and JvmName gives each property getter its own JVM
 * name.
 */
package com.cs.bd.jaltanor.func.purchase.core

import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct.PeriodUnit
import com.jaltanor.editor.R
import app.alliance.usage.CommonUtils
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Built once on first use and then shared; the custom symbols force '.' as the separator whatever
 * the locale, so 1999 cents prints as 19.99.
 */
private val priceFormat by lazy {
    DecimalFormat("#.00").apply {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = '.'
        decimalFormatSymbols = symbols
    }
}

// Prices are kept in cents
fun formatPrice(price: Double?): String {
    // Null gives a bare "0" with no decimals, unlike any formatted value.
    if (price == null) {
        return "0"
    }
    return priceFormat.format(price / 100.0)
}

fun getUnitLabel(unit: PeriodUnit): String {
    return CommonUtils.getApplication().resources.run {
        // Second through Year have their own strings; None and Forever fall to the default label.
        when (unit) {
            PeriodUnit.Second -> getString(R.string.unit_second)
            PeriodUnit.Min -> getString(R.string.unit_minute)
            PeriodUnit.Hour -> getString(R.string.unit_hour)
            PeriodUnit.Day -> getString(R.string.unit_day)
            PeriodUnit.Week -> getString(R.string.unit_week)
            PeriodUnit.Month -> getString(R.string.unit_month)
            PeriodUnit.Season -> getString(R.string.unit_season)
            PeriodUnit.Year -> getString(R.string.unit_year)
            else -> getString(R.string.unit_default)
        }
    }
}

fun PurchaseProduct.getPeriodLabel(): String {
    return getUnitLabel(periodUnit)
}

fun PurchaseProduct.getFormattedPrice(): String {
    return formatPrice(price)
}

fun PurchaseProduct.getIntroUnitLabel(): String {
    return getUnitLabel(introPeriodUnit)
}

val PurchaseProduct.formattedPrice: String
    @JvmName("formattedPriceText") get() = getFormattedPrice()

val PurchaseProduct.periodLabel: String
    @JvmName("periodLabelText") get() = getPeriodLabel()

val PurchaseProduct.introUnitLabel: String
    @JvmName("introUnitLabelText") get() = getIntroUnitLabel()

// A price in cents as text, like formatPrice(price)
val Double.formatPrice: String
    @JvmName("formatPriceText") get() = formatPrice(this)

fun Double.formatPrice(): String = formatPrice(this)

// Number of whole weeks in the product's period
fun PurchaseProduct.getPeriodMonths(): Int {
    return with(CommonUtils.getApplication().getResources()) {
        // Day gives 0, Month counts as 4 and Season as 12; None, Second, Min, Hour and Forever all
        // fall to 5200.
        when (periodUnit) {
            PeriodUnit.Day -> 0
            PeriodUnit.Week -> 1
            PeriodUnit.Month -> 4
            PeriodUnit.Season -> 12
            PeriodUnit.Year -> 52
            else -> 5200
        }
    }
}
