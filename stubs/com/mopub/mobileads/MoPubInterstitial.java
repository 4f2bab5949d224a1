/* Stand-in for the MoPub ad SDK (com.mopub): loads without network; a loaded banner shows the plain "Ad" box and reports an impression to the ImpressionsEmitter listeners when it is on screen. */
package com.mopub.mobileads;

import android.app.Activity;

import adstandin.AdStandIn;

public class MoPubInterstitial {
    private final String adUnitId;
    private volatile boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        AdStandIn.post(() -> ready = true);
    }

    public boolean isReady() {
        return ready;
    }
}
