/*
 * Decides whether MoPub ads are enabled by looking for MoPub's view class, at most once a day
 * unless forced. The answer and the check time are kept in MopubPrefs.appPreferences. check sets
 * the enabled field, which callers read afterward.
 */
package app.mopub.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.util.reflect.ClassUtils;
import app.mopub.prefs.MopubPrefs;
import common.util.AlarmUtils;

/**
 * App-level counterpart of MopubSwitchChecker (every process): whether MoPub ads are on, kept in
 * MopubPrefs.appPreferences and looked at once a day, or again when forced.
 */
public class MopubAppController {
    private static MopubAppController instance;

    public final Context context;
    public boolean enabled;

    private MopubAppController(Context context) {
        this.context = context;
    }

    public static synchronized MopubAppController getInstance(Context context) {
        if (instance == null) {
            instance = new MopubAppController(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void check(boolean force) {
        SharedPreferences preferences = MopubPrefs.getInstance(context).appPreferences;
        // A check time from today reuses the stored flag. A missing time is read as -1.
        if (!force && AlarmUtils.isToday(preferences.getLong("ad_sdk_app_mopub_switch_check_time", -1L))) {
            enabled = preferences.getBoolean("ad_sdk_app_mopub_switch", false);
            return;
        }
        // Otherwise the flag is worked out again and stored with the current time, so later
        // unforced calls on the same day skip this lookup.
        enabled = ClassUtils.isClassExist("com.mopub.mobileads.MoPubView");
        preferences.edit().putBoolean("ad_sdk_app_mopub_switch", enabled)
                .putLong("ad_sdk_app_mopub_switch_check_time", System.currentTimeMillis()).commit();
    }
}
