/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): an ad's mediation facts; here the eCPM it was shown at. */
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationBaseManager {
    private final MediationAdEcpmInfo showEcpm;

    /** ecpm: the price in cents, as text, that the ad's code id has (null: none known). */
    public MediationBaseManager(String ecpm) {
        showEcpm = new MediationAdEcpmInfo("pangle", null, ecpm);
    }

    public MediationAdEcpmInfo getShowEcpm() {
        return showEcpm;
    }
}
