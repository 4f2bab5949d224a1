/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.custom;

public class MediationCustomServiceConfig {
    private final String adnNetworkSlotId;
    private final String customAdapterJson;

    public MediationCustomServiceConfig(String adnNetworkSlotId, String customAdapterJson) {
        this.adnNetworkSlotId = adnNetworkSlotId;
        this.customAdapterJson = customAdapterJson;
    }

    public String getADNNetworkSlotId() {
        return adnNetworkSlotId;
    }

    public String getCustomAdapterJson() {
        return customAdapterJson;
    }
}
