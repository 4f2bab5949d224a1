/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.banner;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public abstract class MediationCustomBannerLoader extends MediationCustomBaseLoader {
    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public abstract View getAdView();

    public void callBannerAdShow() {
        event("show");
    }

    public void callBannerAdClick() {
        event("click");
    }

    public void callBannerAdClosed() {
        event("closed");
    }
}
