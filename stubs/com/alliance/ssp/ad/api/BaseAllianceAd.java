/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api;

public interface BaseAllianceAd {
    String getAdPlatformType();

    /** eCPM of the ad, as text. */
    String getECPM();
}
