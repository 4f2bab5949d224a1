/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation;

import android.util.Log;

public final class MediationApiLog {
    private MediationApiLog() {
    }

    public static void i(String msg) {
        Log.i("MediationApiLog", String.valueOf(msg));
    }
}
