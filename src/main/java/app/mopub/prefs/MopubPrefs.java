package app.mopub.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;

/**
 * Preferences of the MoPub dilute checks: store holds the ad process's check times
 * ("ad_sdk_mopub_..."), appPreferences the app-level ones ("ad_sdk_app_mopub_...") that every
 * process reads.
 */
public class MopubPrefs {
    private static MopubPrefs instance;

    public final Store store;
    public final SharedPreferences appPreferences;

    private MopubPrefs(Context context) {
        store = new Store(context.getSharedPreferences("adsdk_mopub_dilute", Context.MODE_PRIVATE));
        appPreferences = new MultiprocessSharedPreferences(context, "adsdk_app_mopub_dilute", Context.MODE_PRIVATE);
    }

    public static synchronized MopubPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new MopubPrefs(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Preferences with one open editor; commit() writes what was put since the last commit. */
    public static class Store {
        public final SharedPreferences preferences;
        public final SharedPreferences.Editor editor;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
            this.editor = preferences.edit();
        }

        public boolean commit() {
            return editor.commit();
        }
    }
}
