package app.startup;

import android.os.SystemClock;

/** Notes when the ad SDK start began (AdManager2.init), as elapsed time since boot. */
public class StartupTracker {
    public static long startTime;

    public static void start() {
        startTime = SystemClock.elapsedRealtime();
    }
}
