package common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.Calendar;

import app.mopub.prefs.MopubPrefs;
import app.util.DateUtils;

/**
 * Timers of the MoPub dilute checks: alarms by id on the main looper (one shot or repeating),
 * the daily check time, and the record of the catch-up ("supply") check.
 */
public class AlarmUtils {

    /** Called on the main thread when the alarm of that id fires. */
    public interface OnAlarmListener {
        void onAlarm(int alarmId);
    }

    private static Context appContext;
    private static Alarm alarm;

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

    public static synchronized Alarm getAlarm(Context context) {
        prepare(context);
        if (alarm == null) {
            alarm = new Alarm();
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

    /** Alarms by id; scheduling an id again replaces its earlier alarm. */
    public static class Alarm {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final SparseArray<Runnable> tasks = new SparseArray<>();

        public synchronized void cancel(int alarmId) {
            Runnable task = tasks.get(alarmId);
            if (task != null) {
                handler.removeCallbacks(task);
                tasks.remove(alarmId);
            }
        }

        /** Fires after delay ms (at once if negative), then every interval ms while repeating. */
        public synchronized void schedule(final int alarmId, long delay, final long interval, final boolean repeat,
                                          final OnAlarmListener listener) {
            cancel(alarmId);
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    synchronized (Alarm.this) {
                        if (repeat && interval > 0L) {
                            handler.postDelayed(this, interval);
                        } else {
                            tasks.remove(alarmId);
                        }
                    }
                    listener.onAlarm(alarmId);
                }
            };
            tasks.put(alarmId, task);
            handler.postDelayed(task, Math.max(0L, delay));
        }
    }
}
