package app.debug;

import android.util.Log;

/** Debug switch of the ad SDK; while on, log() writes its parts to logcat. */
public class DebugConfig {

    public static boolean debugMode = false;

    /** Logs the parts joined by spaces under the first part as tag. */
    public static void log(String... parts) {
        if (!debugMode || parts == null || parts.length == 0) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < parts.length; i++) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(parts[i]);
        }
        Log.d(parts[0], sb.toString());
    }
}
