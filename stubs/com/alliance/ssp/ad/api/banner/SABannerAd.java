/* Stand-in for the Alliance SSP ad SDK (com.alliance.ssp.ad): public API the adapters and the copied SDK parts use; loads without network and reports through the registered listeners on the main looper. */
package com.alliance.ssp.ad.api.banner;

import com.alliance.ssp.ad.api.BaseAllianceAd;

public interface SABannerAd extends BaseAllianceAd {
    void setBannerAdInteractionListener(SABannerAdInteractionListener listener);

    void destroy();
}
