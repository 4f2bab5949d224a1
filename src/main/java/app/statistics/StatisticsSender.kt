package app.statistics

import android.content.Context

/**
 * Sends an app-operation record (protocol 104) through the statistics SDK: the fields joined by
 * "||" in the order given, the operation count as a number.
 */
object StatisticsSender {

    @JvmStatic
    fun statisticsAppOperation(
        context: Context,
        sender: String?,
        operation: String,
        count: Int,
        type: String?,
        entrance: String?,
        position: String?,
        source: String?,
        remark: String?,
        value: String?
    ) {
        val record = listOf(
            operation, count.toString(), sender, type, entrance, position, source, remark, value
        ).joinToString("||") { it ?: "" }
        val deviceInfo = statsdk.DeviceInfo.getInstance(context)
        deviceInfo.execute(statsdk.UploadTask(deviceInfo, record, 3, null, 104, 2634))
    }
}

/** The ad data source (advDataSource) as the filter value of a record. */
fun Int.toAdFilterString(): String = toString()
