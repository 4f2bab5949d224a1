/* Stand-in for the Chartboost Helium ad SDK (com.chartboost.heliumsdk.ad): loads without network and reports through the registered listener on the main looper. */
package com.chartboost.heliumsdk.ad;

import adstandin.AdStandIn;

public class HeliumInterstitialAd {
    private final String placementName;
    private final HeliumInterstitialAdListener listener;

    public HeliumInterstitialAd(String placementName, HeliumInterstitialAdListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            AdStandIn.post(() -> listener.onAdLoaded(placementName));
        }
    }
}
