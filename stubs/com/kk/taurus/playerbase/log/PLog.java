// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): the player's log switch.
package com.kk.taurus.playerbase.log;

import android.util.Log;

public class PLog {
    public static boolean LOG_OPEN = false;

    public static void d(String tag, String message) {
        if (LOG_OPEN) Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        if (LOG_OPEN) Log.e(tag, message);
    }
}
