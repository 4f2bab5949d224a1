package ad.device;

import android.content.Context;

import java.util.UUID;

/**
 * The ad SDK's application context (set when the SDK is initialised) and the marks of this boot
 * and this install that an ad request carries.
 */
public final class SdkEnvironment {
    private static final SdkEnvironment instance = new SdkEnvironment();
    /** Changes when the device restarts: the boot's start time, in seconds. */
    public static String bootMark = String.valueOf((System.currentTimeMillis() - android.os.SystemClock.elapsedRealtime()) / 1000);
    /** Changes when the SDK is loaded anew (an update or reinstall of the app). */
    public static String updateMark = UUID.randomUUID().toString();

    public Context context;

    private SdkEnvironment() {
    }

    public static SdkEnvironment getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
