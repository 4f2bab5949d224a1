package com.vivo.push.util;

import android.util.Log;

/**
 * Stand-in for the vivo push SDK's log utility, under the name the code calls it by
 * (com.vivo.push.util.u; a = debug log): writes to logcat.
 */
public final class u {
    private u() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
