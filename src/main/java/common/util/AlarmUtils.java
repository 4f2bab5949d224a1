package common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Calendar;

import app.mopub.prefs.MopubPrefs;
import app.util.DateUtils;
import lib.commerce.sdk.base.utils.CustomAlarm;

/**
 * Timers of the MoPub dilute checks: their alarm (ids 6, 7, 10, 11), the daily check time, and
 * the record of the catch-up ("supply") check.
 */
public class AlarmUtils {

    private static Context appContext;
    private static CustomAlarm alarm;

    /** The next local midnight, when the daily dilute check runs. */
    public static long getNextCheckTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static synchronized CustomAlarm getAlarm(Context context) {
        prepare(context);
        if (alarm == null) {
            alarm = new CustomAlarm();
        }
        return alarm;
    }

    /** True when the time (ms) falls on today's date; a time of 0 or less never does. */
    public static boolean isToday(long time) {
        return time > 0L && DateUtils.isSameDay(time, System.currentTimeMillis());
    }

    /** Stores the time of today's catch-up check, for the ad process and the app-level check. */
    public static void recordSupplyCheckTime(long time) {
        if (appContext == null) {
            return;
        }
        MopubPrefs prefs = MopubPrefs.getInstance(appContext);
        SharedPreferences.Editor editor = prefs.store.editor;
        if (editor != null) {
            editor.putLong("ad_sdk_mopub_supply_dilute_last_check_time", time);
        }
        prefs.store.commit();
        prefs.appPreferences.edit().putLong("ad_sdk_app_mopub_supply_dilute_last_check_time", time).commit();
    }

    /** Keeps the application context for the records above. */
    public static void prepare(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }
}
