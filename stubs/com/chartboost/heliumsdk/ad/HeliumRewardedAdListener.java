/* Stand-in for the Chartboost Helium ad SDK (com.chartboost.heliumsdk.ad): loads without network and reports through the registered listener on the main looper. */
package com.chartboost.heliumsdk.ad;

public interface HeliumRewardedAdListener {
    void onAdLoaded(String placementName);

    void onAdLoadFailed(Throwable error);

    void onAdShowed();

    void onAdShowFailed(Throwable error);

    void onAdClicked();

    void onAdImpressionRecorded();

    void onAdRewarded();

    void onAdDismissed();
}
