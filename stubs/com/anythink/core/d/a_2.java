/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.core.d;

/** Strategy of one app id (no server settings: the stand-in fetches none). */
public final class a_2 {
    private final String appId;

    a_2(String appId) {
        this.appId = appId;
    }

    public String a() {
        return appId;
    }
}
