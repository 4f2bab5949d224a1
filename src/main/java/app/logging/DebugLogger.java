package app.logging;

import android.util.Log;

/** Debug log of the app's helper code. */
public final class DebugLogger {
    private DebugLogger() {
    }

    public static void debug(String message) {
        Log.d("DebugLogger", message);
    }
}
