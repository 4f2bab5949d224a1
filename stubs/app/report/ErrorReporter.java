/* Stand-in for the Alliance SSP ad SDK's error reporter (renamed into app.report): it sends an SDK error report to the SDK's server; here it only logs the report. It also holds the device facts the SDK sends with an ad request, read from the device. */
package app.report;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;

import java.util.Locale;
import java.util.TimeZone;

public class ErrorReporter {
    /** When the device was switched on and how long it has been up (ms); when the SDK was loaded. */
    public static String startupTime = String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
    public static String bootTime = String.valueOf(SystemClock.elapsedRealtime());
    public static String launchTime = String.valueOf(System.currentTimeMillis());
    public static String osUpdateTime = String.valueOf(Build.TIME);
    public static String installTime = "";
    public static String birthTime = "";
    public static String dpi;
    public static String ppi;
    public static String density;
    public static String orientation;
    public static String language = Locale.getDefault().getLanguage();
    public static String timezone = TimeZone.getDefault().getID();
    public static String disk = String.valueOf(Environment.getDataDirectory().getTotalSpace());
    public static String memory = String.valueOf(Runtime.getRuntime().maxMemory());
    public static String ipv6 = "";
    public static String deviceIp = "";

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        dpi = String.valueOf(metrics.densityDpi);
        ppi = String.valueOf((int) metrics.xdpi);
        density = String.valueOf(metrics.density);
        orientation = String.valueOf(Resources.getSystem().getConfiguration().orientation);
    }

    public static String getUserAgent(Context context) {
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return System.getProperty("http.agent", "");
        }
    }

    /** 1 phone, 2 tablet (a large screen). */
    public static String getDeviceType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "2" : "1";
    }

    /** Reports an SDK error under its code; logged, nothing is sent. */
    public void report(String code, String message, Throwable cause) {
        Log.w("AllianceAd", "error report " + code + ": " + message, cause);
    }
}
