package app.mopub.app;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.util.reflect.ClassUtils;
import app.mopub.prefs.MopubPrefs;
import common.util.AlarmUtils;

/**
 * Whether MoPub ads are on in the ad process: MoPub's view class must be part of the app. Looked
 * at once a day ("ad_sdk_mopub_switch_check_time"), or again when forced.
 */
public class MopubSwitchChecker {
    public static MopubSwitchChecker instance;

    public final Context context;
    public boolean enabled;

    public MopubSwitchChecker(Context context) {
        this.context = context;
    }

    public void check(boolean force) {
        MopubPrefs prefs = MopubPrefs.getInstance(context);
        SharedPreferences preferences = prefs.store.preferences;
        if (!force && AlarmUtils.isToday(preferences.getLong("ad_sdk_mopub_switch_check_time", -1L))) {
            enabled = preferences.getBoolean("ad_sdk_mopub_switch", false);
            return;
        }
        enabled = ClassUtils.isClassExist("com.mopub.mobileads.MoPubView");
        prefs.store.editor.putBoolean("ad_sdk_mopub_switch", enabled)
                .putLong("ad_sdk_mopub_switch_check_time", System.currentTimeMillis());
        prefs.store.commit();
    }
}
