package app.ad.storage;

import android.content.Context;
import android.content.SharedPreferences;

/** The ad SDK's local key-value store ("adsdk_local_store"), e.g. the Amazon app id and its check time. */
public class LocalStore {
    private static LocalStore instance;

    public final Storage storage;

    private LocalStore(Context context) {
        storage = new Storage(context.getSharedPreferences("adsdk_local_store", Context.MODE_PRIVATE));
    }

    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** Preferences with one open editor; save() writes what was put since the last save. */
    public static class Storage {
        public final SharedPreferences preferences;
        public final SharedPreferences.Editor editor;

        public Storage(SharedPreferences preferences) {
            this.preferences = preferences;
            this.editor = preferences != null ? preferences.edit() : null;
        }

        public void save() {
            if (editor != null) {
                editor.apply();
            }
        }
    }
}
