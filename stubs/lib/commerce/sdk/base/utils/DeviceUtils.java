/* Stand-in for the commerce SDK's device helper (lib.commerce.sdk.base.utils.DeviceUtils). */
package lib.commerce.sdk.base.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DeviceUtils {
    /** A tablet has a large or larger screen layout. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
