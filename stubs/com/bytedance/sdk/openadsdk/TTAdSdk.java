/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): loads without network and reports through the registered listeners on the main looper. */
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    private static TTAdConfig config;

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Keeps the configuration; nothing is fetched. */
    public static synchronized void init(android.content.Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    /** Reports success on the main looper once init was called, else fails. */
    public static void start(final Callback callback) {
        final boolean ready;
        synchronized (TTAdSdk.class) {
            ready = config != null;
        }
        adstandin.AdStandIn.post(() -> {
            if (ready) {
                callback.success();
            } else {
                callback.fail(4000, "init not called");
            }
        });
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }
}
