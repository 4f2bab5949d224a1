/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk): its log helper, under the obfuscated name app.common.TextFormatUtils uses. */
package com.kwad.sdk.core.d;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
