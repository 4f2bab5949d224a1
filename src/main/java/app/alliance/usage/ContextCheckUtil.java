package app.alliance.usage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.UUID;

/**
 * Device and context checks of the ad SDK parts, and the device and install facts it sends with
 * each ad request. Ids made here are kept in the SDK's own preferences, so they stay the same
 * between runs.
 */
public final class ContextCheckUtil {
    /** App id given when the SDK is initialised. */
    public static String appId = "";
    /** Advertising id (OAID) when one was obtained. */
    public static String oaid = "";

    private static final String PREFS = "nmssp_device";

    private ContextCheckUtil() {
    }

    /** Whether the context can still show UI: present and, for an activity, neither finishing nor destroyed. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Id kept under key, made once as a random UUID. */
    private static String storedId(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }

    /** Time of the first request from this install (ms), stored on first use. */
    public static long getOneTime(Context context) {
        SharedPreferences prefs = prefs(context);
        long first = prefs.getLong("onetime", 0L);
        if (first == 0L) {
            first = System.currentTimeMillis();
            prefs.edit().putLong("onetime", first).apply();
        }
        return first;
    }

    /** 1 while the install is on its first day, else 0. */
    public static int getIsNew(Context context) {
        return System.currentTimeMillis() - getOneTime(context) < 24L * 60 * 60 * 1000 ? 1 : 0;
    }

    public static String getGid(Context context) {
        return storedId(context, "gid");
    }

    public static String getCookieId(Context context) {
        return storedId(context, "cookieid");
    }

    /** Id of this launch of the SDK. */
    public static String getLgid() {
        return LAUNCH_ID;
    }

    private static final String LAUNCH_ID = UUID.randomUUID().toString().replace("-", "");

    public static String getCarrier(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    /** 0 unknown/none, 1 ethernet, 2 wifi, 3 cellular. */
    public static int getConnectionType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkCapabilities caps = cm == null ? null : cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps == null) {
                return 0;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return 1;
            }
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return 2;
            }
            return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 3 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Screen size in pixels, "width*height". */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /** The app's version name. */
    public static String getVersion(Context context) {
        return versionOf(context, context.getPackageName());
    }

    /** Version of the device's app store (the maker's market app), "" when there is none. */
    public static String getAppStoreVersion(Context context) {
        String[] stores = {"com.huawei.appmarket", "com.xiaomi.market", "com.heytap.market", "com.oppo.market", "com.bbk.appstore"};
        for (String store : stores) {
            String version = versionOf(context, store);
            if (!version.isEmpty()) {
                return version;
            }
        }
        return "";
    }

    private static String versionOf(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps may not read the IMEI (Android 10+), so it is sent empty. */
    public static String getImei(Context context) {
        return "";
    }

    /** Apps may not read the MAC address (Android 6+), so it is sent empty. */
    public static String getMac(Context context) {
        return "";
    }

    /** The SDK asks for no location permission, so no position is sent. */
    public static double[] getGeo(Context context) {
        return null;
    }
}
