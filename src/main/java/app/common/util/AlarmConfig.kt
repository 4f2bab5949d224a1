package app.common.util

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.alliance.usage.CommonUtils

/** Whether exact alarms may be set: always before Android 12, afterwards only with the user's leave. */
object AlarmConfig {
    @JvmStatic
    val exactAlarmSupported: Boolean
        get() {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true
            val alarmManager = CommonUtils.getApplication().getSystemService(Context.ALARM_SERVICE) as AlarmManager
            return alarmManager.canScheduleExactAlarms()
        }
}
