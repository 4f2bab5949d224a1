/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.deviceinfolib;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

public final class DeviceInfoManager {
    private DeviceInfoManager() {
    }

    public static int getSecondsFromGmt() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    public static String getFullLanguage(Context context) {
        return locale(context).toLanguageTag();
    }

    public static String getCountryCode(Context context) {
        return locale(context).getCountry();
    }
}
