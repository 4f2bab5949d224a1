package com.cs.bd.prinerel.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The tracker's threads: asyncThread (one background thread), mainThread, and notMainThread (runs
 * at once off the main thread, else on the background thread).
 */
public class ThreadOption {
    public static final ThreadOption asyncThread = new ThreadOption(false);
    public static final ThreadOption mainThread = new ThreadOption(true);
    public static final ThreadOption notMainThread = new ThreadOption(false);

    private final boolean main;
    private Handler handler;

    private ThreadOption(boolean main) {
        this.main = main;
    }

    private synchronized Handler handler() {
        if (handler == null) {
            if (main) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                HandlerThread thread = new HandlerThread("prinerel-async");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
        return handler;
    }

    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public void post(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    public void cancel(Runnable task) {
        handler().removeCallbacks(task);
    }

    /** Runs the task on this option's thread: at once when already on a fitting thread. */
    public void execute(Runnable task) {
        if (this == asyncThread ? Looper.myLooper() == handler().getLooper() : main == isMainThread()) {
            task.run();
        } else {
            handler().post(task);
        }
    }
}
