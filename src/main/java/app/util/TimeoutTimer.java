package app.util;

import android.os.Handler;
import android.os.Looper;

/** One timeout: runs its task's onTimeout after the delay, unless cancelled first. */
public final class TimeoutTimer {
    private Handler handler;
    private TimeoutTask task;

    /** The work done when the time is up. */
    public abstract static class TimeoutTask implements Runnable {
        public abstract void onTimeout();

        @Override
        public final void run() {
            onTimeout();
        }
    }

    /** Starts the timer; the task runs on looper (the main looper when null). A running timer is restarted. */
    public synchronized void start(long timeoutMs, TimeoutTask task, Looper looper) {
        cancel();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.task = task;
        handler.postDelayed(task, timeoutMs);
    }

    public synchronized void cancel() {
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
        task = null;
    }
}
