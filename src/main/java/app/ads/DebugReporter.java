package app.ads;

import java.io.File;

/**
 * Debug-mode helper of the ad SDK, created by AdManager2.init only while debug mode is on: it
 * notes whether the debug config file (AdSdkPaths.debugConfigPath) is present.
 */
public class DebugReporter {
    public static DebugReporter instance;

    public final boolean hasDebugConfig;

    public DebugReporter() {
        String path = AdSdkPaths.debugConfigPath;
        hasDebugConfig = path != null && new File(path).isFile();
    }
}
