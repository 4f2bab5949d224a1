/*
 * Joins the callbacks, account lookup and StatisticStore with state queries, countdown updates and
 * close.
 */
package app.purchase.callback

import purchase.statistics.StatisticStore

interface PurchaseController : PurchaseCallbacks, AccountProvider, StatisticStore {

    fun isSubscribed2(): Boolean

    fun hasPendingOrder(): Boolean
    fun onCountdown(remainingMillis: Long)
    fun isAvailable(): Boolean

    fun close()
}
