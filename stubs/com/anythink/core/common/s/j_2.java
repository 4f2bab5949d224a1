/* Stand-in for internals of the TopOn (AnyThink) ad SDK that app.common.TextFormatUtils names by their obfuscated SDK names. */
package com.anythink.core.common.s;

import android.content.Context;

/** Resource lookup by name (the SDK ships its resources without R constants). */
public final class j_2 {
    private j_2() {
    }

    public static int a(Context context, String name, String type) {
        if (context == null || name == null || type == null) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
