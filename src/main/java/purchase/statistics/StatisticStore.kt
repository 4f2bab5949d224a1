/*
 * Supplies account data, plus subscription status, scene ID and style ID, for statistics
 * reporting.
 */
package purchase.statistics

import app.purchase.callback.AccountProvider

interface StatisticStore : AccountProvider {
    fun isSubscribed(): Boolean

    /**
     * 获取场景 ID
     */
    fun getStatisticSceneID(): String

    /**
     * 获取样式 ID
     */
    fun getStatisticStyleId(): String
}
