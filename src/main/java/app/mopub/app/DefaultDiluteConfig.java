package app.mopub.app;

import android.content.Context;

/** The default app-level dilute settings: the context whose MopubPrefs hold the check times. */
public class DefaultDiluteConfig implements DiluteConfig {
    public final Context context;

    public DefaultDiluteConfig(Context context) {
        this.context = context;
    }
}
