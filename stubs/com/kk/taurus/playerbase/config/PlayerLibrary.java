// Stand-in for PlayerBase (com.kk.taurus.playerbase, jiajunhui/PlayerBase): keeps the application context the
// player library was initialised with.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public class PlayerLibrary {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
