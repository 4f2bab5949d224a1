package app.ads.core;

import android.content.Context;

/** Entry object of the ad SDK, created once by AdManager2.init; holds the application context. */
public class AdSdkEntry {
    public static AdSdkEntry instance;

    public final Context context;

    public AdSdkEntry(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
