/* Stand-in for the AppLovin MAX ad SDK (com.applovin.mediation): loads without network and reports through the registered listeners on the main looper. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

import adstandin.AdStandIn;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            INSTANCES.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /**
     * Loading never fails and needs no network here: a set listener always gets onAdLoaded with a
     * fixed-revenue ad, and the revenue listener is never called, unlike MAX, which can report
     * onAdLoadFailed and pays revenue through that listener.
     */
    public void loadAd() {
        final MaxRewardedAdListener l = listener;
        if (l != null) {
            AdStandIn.post(() -> l.onAdLoaded(new StandInMaxAd(adUnitId)));
        }
    }
}
