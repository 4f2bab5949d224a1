/* Stand-in for the Sigmob ad SDK (com.sigmob.sdk): its MRAID logger, under the obfuscated name app.common.TextFormatUtils uses. */
package com.sigmob.sdk.mraid2;

import android.util.Log;

public class c_2 {
    public void b(String msg) {
        Log.d("mraid2", String.valueOf(msg));
    }
}
