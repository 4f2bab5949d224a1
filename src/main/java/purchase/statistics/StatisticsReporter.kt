/*
 * Sends one purchase operation to StatsLogger, with style ID, scene ID and subscription flag read
 * from statisticStore.
 */
package purchase.statistics

import app.stats.StatsLogger

class StatisticsReporter(val statisticStore: StatisticStore) {
    /**
     * 进行订阅打点统计
     * @param operationCode 购买操作码
     */
    fun reportOperation(
        operationCode: String,
        tradeId: String?,
        outTradeId: String?,
        errCode: Int?
    ) {
        var err: String? = null
        // Only sub_failed gets a category: 21008/11006 give "1", 21004/11005 give "2", 21003/11002
        // give "4", and any other code, null included, gives "3".
        if (operationCode == "sub_failed") {
            // 将失败错误码归为上报类别
            err = when (errCode) {
                21008, 11006 -> "1"
                21004, 11005 -> "2"
                21003, 11002 -> "4"
                else -> "3"
            }
        }
        // Subscribed sends "1", otherwise "2"; tradeId is dropped for sub_view and sub_restore.
        StatsLogger.logOperation(
            operationCode,
            statisticStore.getStatisticStyleId(),
            statisticStore.getStatisticSceneID(),
            if (statisticStore.isSubscribed()) "1" else "2",
            when (operationCode) {
                "sub_view", "sub_restore" -> null
                else -> tradeId
            },
            extraTwo = err,
            extraThree = outTradeId
        )
    }
}
