package app.mediation.adapter;

import android.util.Log;

/** Log of the ad-mediation adapters. */
public final class MediationLogger {
    private MediationLogger() {
    }

    public static void log(String message) {
        Log.i("Mediation", message);
    }
}
