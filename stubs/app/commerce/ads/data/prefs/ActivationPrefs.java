/* Stand-in for the commerce SDK's activation record (app.commerce.ads.data.prefs.ActivationPrefs): the app's first install time. */
package app.commerce.ads.data.prefs;

import android.content.Context;

public class ActivationPrefs {
    /** When the app was first installed, or defaultTime when that cannot be read. */
    public static long getActivationTime(Context context, long defaultTime) {
        try {
            long time = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return time > 0 ? time : defaultTime;
        } catch (Exception e) {
            return defaultTime;
        }
    }
}
