// Stand-in for AndroidVideoCache (com.danikula.videocache, danikula/AndroidVideoCache).
package com.danikula.videocache.sourcestorage;

import android.content.Context;

public class SourceInfoStorageFactory {
    public static SourceInfoStorage newSourceInfoStorage(Context context) {
        // The storage returned here keeps source info in the app's shared preferences, unlike the
        // library's, which uses an SQLite database.
        return new DatabaseSourceInfoStorage(context);
    }
}
