/*
 * Uncaught-exception handler whose callback has an empty body, alongside a public constant set to
 * zero.
 */
package app.alliance.usage;

import java.util.HashMap;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new HashMap<>();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {}
}
