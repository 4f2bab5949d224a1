package com.cs.bd.jaltanor.func.user.viewmodel

import androidx.lifecycle.ViewModel
import app.alliance.usage.GlobalRes
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R

/**
 * State of the VIP page, read from the locally stored purchase.
 */
class VipViewModel : ViewModel() {

    /** Texts of a subscription period: [desc] like "每月", [unit] like "月". */
    data class SubscribeTypeText(val desc: String, val unit: String)

    /**
     * True when a subscription is stored and set to renew automatically, so it can be cancelled.
     */
    fun checkPurchase(): Boolean {
        val purchase = PurchaseManager.getPurchase() ?: return false
        return purchase.isSubscription && purchase.isSubscribed
    }

    /**
     * The period texts of an order's sub_period: 0 to 3 (week, month, season, year, as the
     * product list numbers them) or a length in days.
     */
    fun getSubscribeTypeText(subPeriod: Int): SubscribeTypeText {
        val (desc, unit) = when (subPeriod) {
            0, 7 -> R.string.unit_week_desc to R.string.unit_week
            1, 30, 31 -> R.string.unit_month_desc to R.string.unit_month
            2, 90, 91, 92 -> R.string.unit_season_desc to R.string.unit_season
            3, 365, 366 -> R.string.unit_year_desc to R.string.unit_year
            else -> R.string.unit_default_desc to R.string.unit_default
        }
        return SubscribeTypeText(GlobalRes().getString(desc), GlobalRes().getString(unit))
    }
}
