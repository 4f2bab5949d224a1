package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Records when the ad SDK is used: created once by AdManager2.init, it stores the time of the
 * first start ("first_start_time") in the "adsdk_usage" preferences.
 */
public class AdUsageRecorder {
    public static AdUsageRecorder instance;

    public final SharedPreferences preferences;

    public AdUsageRecorder(Context context) {
        preferences = context.getSharedPreferences("adsdk_usage", Context.MODE_PRIVATE);
        if (!preferences.contains("first_start_time")) {
            preferences.edit().putLong("first_start_time", System.currentTimeMillis()).apply();
        }
    }
}
