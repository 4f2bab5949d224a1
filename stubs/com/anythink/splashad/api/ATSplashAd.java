/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import adstandin.AdStandIn;

/** A splash ad: load reports loaded; show puts the plain "Ad" box in the container, reports shown, then dismissed. */
public class ATSplashAd {
    /** Dismiss type reported when the splash ends by itself. */
    public static final int DISMISS_TYPE_TIMEOVER = 2;

    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;
    private final int timeout;
    private final ATAdInfo adInfo = new ATAdInfo(AdStandIn.ECPM);
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int timeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.timeout = timeout;
    }

    public void loadAd() {
        AdStandIn.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(false);
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, ready, adInfo);
    }

    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        View view = AdStandIn.adView(container.getContext());
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick(adInfo);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener != null) {
            AdStandIn.post(() -> listener.onAdShow(adInfo),
                    () -> listener.onAdDismiss(adInfo, new ATSplashAdExtraInfo(DISMISS_TYPE_TIMEOVER)));
        }
    }
}
