/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): data beans, HTTP base and utilities that the copied SDK parts of the project use. */
package com.alliance.ssp.ad.manager;

import android.content.SharedPreferences;

/** Holds the cached app-list intersection the ad request sends; preferences are set by whoever starts the SDK. */
public class SAAppListManager {
    public SharedPreferences sharedPreferences;
    public String appListIntersection = "";

    public static final class Holder {
        public static final SAAppListManager INSTANCE = new SAAppListManager();
    }
}
