package app.buy.sdk.common.base;

/**
 * Debug switch of the buy-tracker client: when set, requests and responses are logged in clear.
 */
public final class DebugConfig {
    public static boolean debug = false;

    private DebugConfig() {
    }
}
