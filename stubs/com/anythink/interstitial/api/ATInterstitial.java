/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import adstandin.AdStandIn;

/** An interstitial: load reports loaded; show reports shown, video start/end, then closed. */
public class ATInterstitial {
    private final String placementId;
    private final ATAdInfo adInfo = new ATAdInfo(AdStandIn.ECPM);
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onInterstitialAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, ready, adInfo);
    }

    public void show(Activity activity) {
        final ATInterstitialListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        AdStandIn.post(() -> l.onInterstitialAdShow(adInfo), () -> l.onInterstitialAdVideoStart(adInfo),
                () -> l.onInterstitialAdVideoEnd(adInfo), () -> l.onInterstitialAdClose(adInfo));
    }
}
