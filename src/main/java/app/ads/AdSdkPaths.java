package app.ads;

import android.os.Environment;

/**
 * Storage paths of the ad SDK. AdManager2.init fills them from the app's obb directory (or, when
 * that is unavailable, from the default root on external storage).
 */
public class AdSdkPaths {
    public static String obbRootPath;
    public static String defaultRootPath = Environment.getExternalStorageDirectory().getPath();
    public static String cacheFilePath;
    public static String debugConfigPath;
}
