/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.core.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Per-app strategy store: a(context) is the instance, b(appId) the strategy of an app id. */
public final class b_2 {
    private static b_2 instance;

    private final Map<String, a_2> strategies = new HashMap<>();

    private b_2() {
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public synchronized a_2 b(String appId) {
        String key = appId == null ? "" : appId;
        a_2 strategy = strategies.get(key);
        if (strategy == null) {
            strategy = new a_2(key);
            strategies.put(key, strategy);
        }
        return strategy;
    }
}
