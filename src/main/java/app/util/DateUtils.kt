package app.util

import android.content.Context
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.Date

/**
 * Fields are read in the device's default time zone, so the same pair can differ between zones.
 */
object DateUtils {
    /** A length in whole seconds as "mm:ss", with the hours first ("hh:mm:ss") from an hour on. */
    @JvmStatic
    fun clockText(seconds: Int): String =
        if (seconds >= 3600) String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60)
        else String.format("%02d:%02d", (seconds / 60) % 60, seconds % 60)

    /**
     * 判断两个时间戳是否是同一天
     *
     * @param time1 第一个时间戳（毫秒）
     * @param time2 第二个时间戳（毫秒）
     * @return true 如果是同一天，false 如果不是
     */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val date1 = Date(time1)
        val date2 = Date(time2)

        val calendar1 = Calendar.getInstance()
        calendar1.time = date1

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR) &&
                calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH) &&
                calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH)
    }

    /** Whole calendar days from the day of [time] to today (0 on the same day). */
    @JvmStatic
    fun daysSince(context: Context, time: Long): Long {
        fun midnight(millis: Long) = Calendar.getInstance().apply {
            timeInMillis = millis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        return TimeUnit.MILLISECONDS.toDays(midnight(System.currentTimeMillis()) - midnight(time) + TimeUnit.HOURS.toMillis(1))
    }
}
