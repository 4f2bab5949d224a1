/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api;

import android.content.Context;

public final class SAAllianceAdSdk {
    private static final SAAllianceAdManager MANAGER = new SAAllianceAdManager();
    private static volatile String appId;
    private static volatile Context appContext;
    private static volatile SAAllianceAdInitParams initParams;

    private SAAllianceAdSdk() {
    }

    public static void init(String id, Context context, SAAllianceAdInitParams params) {
        appId = id;
        appContext = context;
        initParams = params;
        ad.device.SdkEnvironment.getInstance().context = context == null ? null : context.getApplicationContext();
        app.alliance.usage.ContextCheckUtil.appId = id;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static SAAllianceAdManager getSAAllianceAdManager() {
        return MANAGER;
    }

    public static String getYouTuiADNSDKVersion() {
        return "stand-in";
    }
}
