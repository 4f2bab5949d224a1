/*
 * Wraps a named preferences file so that every read, edit and listener call fetches the file anew,
 * with MODE_MULTI_PROCESS added to the given mode. The class holds only the context, name and mode
 * and caches no SharedPreferences instance. Each method passes straight through to the instance
 * fetched for that call.
 */
package com.cs.bd.commerce.util.io;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * SharedPreferences that every process of the app reads afresh: each call opens the file in
 * multi-process mode, so a value written by one process is seen by the others.
 */
public class MultiprocessSharedPreferences implements SharedPreferences {
    private final Context context;
    private final String name;
    private final int mode;
    /** The preferences themselves: each read goes to the file afresh. */
    public final SharedPreferences delegate = this;

    /**
     * Nothing is opened here; the file is first fetched on the first method call.
     */
    public MultiprocessSharedPreferences(Context context, String name, int mode) {
        this.context = context;
        this.name = name;
        this.mode = mode;
    }

    @SuppressWarnings("deprecation")
    private SharedPreferences prefs() {
        // The flag is ORed in, so callers pass an ordinary mode such as MODE_PRIVATE. The flag is
        // deprecated, hence the suppression.
        return context.getSharedPreferences(name, mode | Context.MODE_MULTI_PROCESS);
    }

    @Override public Map<String, ?> getAll() { return prefs().getAll(); }
    @Override public String getString(String key, String defValue) { return prefs().getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs().getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs().getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs().getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs().getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs().getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs().contains(key); }
    /**
     * The editor belongs to the instance fetched by this call; apply or commit on it writes to the
     * same named file.
     */
    @Override public Editor edit() { return prefs().edit(); }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        prefs().unregisterOnSharedPreferenceChangeListener(listener);
    }
}
