/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.core.common.c;

import android.content.Context;

/** SDK-wide context holder: a() is the instance, f() the application context, o() the app id. */
public final class s {
    private static final s INSTANCE = new s();

    private volatile Context context;
    private volatile String appId;

    private s() {
    }

    public static s a() {
        return INSTANCE;
    }

    /** Records what the SDK was started with. */
    public void a(Context context, String appId) {
        this.context = context == null ? null : context.getApplicationContext();
        this.appId = appId;
    }

    public Context f() {
        return context;
    }

    public String o() {
        return appId;
    }
}
