package storage;

import android.content.Context;
import android.content.SharedPreferences;

/** Opens the named preferences; prefs is null when there is no context. */
public class SharedPrefsHolder {
    public final SharedPreferences prefs;

    public SharedPrefsHolder(Context context, String name, int mode) {
        prefs = context != null ? context.getSharedPreferences(name, mode) : null;
    }
}
