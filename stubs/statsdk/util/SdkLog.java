package statsdk.util;

import android.util.Log;

/**
 * Stand-in for the statistics SDK's log switch (statsdk.util.SdkLog): logs to logcat while
 * {@link #enabled}.
 */
public final class SdkLog {
    public static volatile boolean enabled;

    private SdkLog() {
    }

    public static void d(String tag, String msg) {
        if (enabled) {
            Log.d(tag, msg);
        }
    }
}
