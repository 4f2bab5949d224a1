/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

import java.util.ArrayList;
import java.util.List;

public abstract class MediationCustomNativeLoader extends MediationCustomBaseLoader {
    private final List<MediationCustomNativeAd> loadedAds = new ArrayList<>();

    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public void callLoadSuccess(List<? extends MediationCustomNativeAd> ads) {
        loadedAds.clear();
        loadedAds.addAll(ads);
        callLoadSuccess();
    }

    public List<MediationCustomNativeAd> getLoadedAds() {
        return loadedAds;
    }
}
