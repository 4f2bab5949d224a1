/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api.interstitial;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SAInterstitialAd extends BaseAllianceAd {
    void setInterstitialAdInteractionListener(SAInterstitialAdInteractionListener listener);

    void setInterstitialAdVideoListener(SAInterstitialAdVideoListener listener);

    void destroy();
}
