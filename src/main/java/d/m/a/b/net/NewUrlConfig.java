/*
 * Decides once per process whether the boolean resource "cfg_commerce_is_new_url" is set, and
 * caches the answer in sState so later calls skip the resource lookup.
 */
package d.m.a.b.net;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

public class NewUrlConfig {
    /**
     * 0 means not yet resolved, 1 means the resource is true, and 2 means it is false or absent.
     */
    public static int sState;

    public static boolean isNewUrl(Context context) {
        if (sState == 0) {
            synchronized (NewUrlConfig.class) {
                if (sState == 0) {
                    if (context != null) {
                        while (context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() != null) {
                            context = ((ContextWrapper) context).getBaseContext();
                        }
                    }
                    Resources resources = context.getResources();
                    String key = "cfg_commerce_is_new_url";
                    int s = resources.getIdentifier(key, "bool", context.getPackageName());
                    // Preset to 2 before reading, so a false or missing resource still marks the
                    // state as resolved and is not looked up again.
                    sState = 2;
                    try {
                        if (resources.getBoolean(s)) {
                            sState = 1;
                        }
                    } catch (Resources.NotFoundException e) {
                        // 未配置该资源时保持默认值
                    }
                }
            }
        }
        return 1 == sState;
    }
}
