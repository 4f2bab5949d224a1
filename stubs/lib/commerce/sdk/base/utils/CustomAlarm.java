/*
 * Stand-in for the commerce SDK's alarm (lib.commerce.sdk.base.utils.CustomAlarm): schedules an id to fire
 * after a delay and then, when repeating, every interval, on the main thread, until cancelled.
 */
package lib.commerce.sdk.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

public class CustomAlarm {

    public interface OnAlarmListener {
        void onAlarm(int alarmId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> alarms = new SparseArray<>();

    public synchronized void schedule(final int id, long delay, final long interval, final boolean repeat,
            final OnAlarmListener listener) {
        cancel(id);
        Runnable alarm = new Runnable() {
            @Override
            public void run() {
                synchronized (CustomAlarm.this) {
                    if (alarms.get(id) != this) {
                        return;
                    }
                    if (repeat) {
                        handler.postDelayed(this, interval);
                    } else {
                        alarms.remove(id);
                    }
                }
                listener.onAlarm(id);
            }
        };
        alarms.put(id, alarm);
        handler.postDelayed(alarm, Math.max(0L, delay));
    }

    public synchronized void cancel(int id) {
        Runnable alarm = alarms.get(id);
        if (alarm != null) {
            handler.removeCallbacks(alarm);
            alarms.remove(id);
        }
    }
}
