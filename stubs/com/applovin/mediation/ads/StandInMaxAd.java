/* Stand-in for the AppLovin MAX ad SDK (com.applovin.mediation): loads without network and reports through the registered listeners on the main looper. */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;

import adstandin.AdStandIn;

/** The plain ad a stand-in MAX load delivers (fixed revenue in dollars). */
public final class StandInMaxAd implements MaxAd {
    private final String adUnitId;

    public StandInMaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public double getRevenue() {
        return AdStandIn.ECPM / 100000.0;
    }
}
