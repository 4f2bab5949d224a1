package app.alliance.usage;

import android.app.Activity;
import android.content.Context;

/** Device and context checks of the ad SDK parts. */
public final class ContextCheckUtil {

    private ContextCheckUtil() {
    }

    /** Whether the context can still show UI: present and, for an activity, neither finishing nor destroyed. */
    public static boolean isContextValid(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
