/*
 * Keeps one usage record per day as [timestamp, count], keyed by the day's start in milliseconds.
 * getUseRecord reads the record from the memory map or from StoreKit. If no valid record is
 * stored, it creates and persists a random one.
 */
package app.video.usage

import com.cs.bd.jaltanor.util.kit.StoreKit
import java.util.Calendar

object UseCountTracker {

    // 缓存每日使用记录 <dayStartTimestamp, [useTime, useCount]>
    private val useCounts = mutableMapOf<Long, LongArray>()

    /**
     * 根据时间戳获取当天零点的时间戳（时、分、秒、毫秒清零）
     */
    fun getDayStartMillis(timeMillis: Long): Long = Calendar.getInstance().apply {
        // The Calendar uses the default time zone, so the day boundary is local midnight.
        this.timeInMillis = timeMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /**
     * 获取指定日期的使用记录（使用时间和使用次数）
     */
    fun getUseRecord(dayStart: Long): LongArray {
        useCounts[dayStart]?.let { return it }
        val useTimeKey = "UseCountTime_$dayStart"
        val useCountKey = "UseCount_$dayStart"
        // 从 StoreKit 中读取使用时间和使用次数
        val useTime = StoreKit.getLong(useTimeKey)
        val useCount = StoreKit.mmkv.getInt(useCountKey, 0)
        // A stored record is rebuilt on every call, because only newly generated records go into
        // useCounts.
        if (useTime > 0L && useCount > 0) {
            // 已存储的有效记录直接返回，不放入缓存
            return longArrayOf(useTime, useCount.toLong())
        }
        // 如果使用时间和使用次数无效，则重置为当前时间和随机数
        val newUseTime = System.currentTimeMillis()
        // The range is inclusive, so the count is any value from 2000 to 5000.
        val newUseCount = (2000..5000).random()
        StoreKit.putLong(useTimeKey, newUseTime)
        StoreKit.mmkv.putInt(useCountKey, newUseCount)
        val record = longArrayOf(newUseTime, newUseCount.toLong())
        // Caching the new record makes later same-day calls return identical values.
        useCounts[dayStart] = record
        return record
    }
}
