/* Stand-in for the commerce SDK's network/string helper (lib.commerce.sdk.common.util.NetworkUtils), the members the project calls. */
package lib.commerce.sdk.common.util;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
