/* Stand-in for the AppLovin MAX ad SDK (com.applovin.mediation): loads without network and reports through the registered listeners on the main looper. */
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.StandInMaxAd;

import adstandin.AdStandIn;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Activity activity;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * This stub never fails and never calls the revenue listener: each load hands the listener a
     * new view holding the plain ad box, unlike MAX, which fetches over the network and can report
     * onNativeAdLoadFailed.
     */
    public void loadAd() {
        final MaxNativeAdListener l = listener;
        if (l == null) {
            return;
        }
        AdStandIn.post(() -> {
            MaxNativeAdView view = new MaxNativeAdView(activity);
            view.addView(AdStandIn.adView(activity), new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            l.onNativeAdLoaded(view, new StandInMaxAd(adUnitId));
        });
    }
}
