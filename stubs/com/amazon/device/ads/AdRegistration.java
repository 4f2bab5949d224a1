/* Stand-in for the Amazon Publisher Services ad SDK (com.amazon.device.ads): answers bid requests locally on the main looper, no network. */
package com.amazon.device.ads;

import android.content.Context;

public final class AdRegistration {
    private static AdRegistration instance;
    private static volatile boolean logging;
    private static volatile boolean testing;
    private static volatile boolean geoLocation;

    private final String appId;

    private AdRegistration(String appId) {
        this.appId = appId;
    }

    public static synchronized AdRegistration getInstance(String appId, Context context) {
        if (instance == null || !String.valueOf(appId).equals(instance.appId)) {
            instance = new AdRegistration(appId);
        }
        return instance;
    }

    /**
     * Only stores the flag, and nothing in this stub reads it; the Amazon SDK turns on its own
     * logging with it.
     */
    public static void enableLogging(boolean enable) {
        logging = enable;
    }

    public static void enableTesting(boolean enable) {
        testing = enable;
    }

    public static void useGeoLocation(boolean enable) {
        geoLocation = enable;
    }

    public String getAppId() {
        return appId;
    }
}
