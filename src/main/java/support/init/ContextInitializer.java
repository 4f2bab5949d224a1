package support.init;

import android.content.Context;

/** Keeps the application context for the ad SDK's helpers, set once by AdManager2.init. */
public class ContextInitializer {
    public static Context context;

    public static void init(Context ctx) {
        if (ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }
}
