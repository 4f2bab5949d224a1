// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache): keeps each
// source URL's length and mime type in the app's preferences.
package com.danikula.videocache.sourcestorage;

import android.content.Context;
import android.content.SharedPreferences;

public class DatabaseSourceInfoStorage implements SourceInfoStorage {
    private final SharedPreferences prefs;

    public DatabaseSourceInfoStorage(Context context) {
        prefs = context.getSharedPreferences("AndroidVideoCache.db", Context.MODE_PRIVATE);
    }

    /** Returns {length, mime}, or null when the URL is unknown. */
    @Override
    public String[] get(String url) {
        String value = prefs.getString(url, null);
        return value == null ? null : value.split("\n", 2);
    }

    @Override
    public void put(String url, long length, String mime) {
        prefs.edit().putString(url, length + "\n" + (mime == null ? "" : mime)).apply();
    }

    @Override
    public void release() {
    }
}
