/* Stand-in for the AppLovin MAX ad SDK (com.applovin.mediation): loads without network and reports through the registered listeners on the main looper. */
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
