package base.config;

import android.os.Build;

/**
 * Whether a refused permission with no rationale to show is final: from Android 11 on the system
 * stops asking after the user has refused (the permission screens then send the user to the
 * settings).
 */
public final class AlarmConfig {

    private AlarmConfig() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }
}
