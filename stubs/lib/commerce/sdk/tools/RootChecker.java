/* Stand-in for the commerce SDK's root check (lib.commerce.sdk.tools.RootChecker): a su binary in the usual places. */
package lib.commerce.sdk.tools;

import java.io.File;

public class RootChecker {
    private static final String[] PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su"};

    public static boolean isRooted() {
        for (String path : PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
