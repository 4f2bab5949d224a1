/*
 * Builds one AppDiluteManager on the first call and returns that same manager on later calls. The
 * synchronized get keeps two threads from each creating one.
 */
package app.mopub.app;

import android.content.Context;

/** Gives the one AppDiluteManager, with the default settings. */
public class AppDiluteFactory {
    private static AppDiluteManager manager;

    public static synchronized AppDiluteManager get(Context context) {
        if (manager == null) {
            // Uses the application context when there is one, since the manager lives on in the
            // static field.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            manager = new AppDiluteManager(appContext, new DefaultDiluteConfig(appContext));
        }
        return manager;
    }
}
