package com.huawei.hms.support.log;

import android.util.Log;

/**
 * Stand-in for the Huawei HMS Core log helper (com.huawei.hms.support.log.HMSLog): writes to logcat.
 */
public final class HMSLog {
    private HMSLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
