/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import adstandin.AdStandIn;

/** A rewarded video: load reports loaded; show reports play start, play end, reward, then closed. */
public class ATRewardVideoAd {
    private final String placementId;
    private final ATAdInfo adInfo = new ATAdInfo(AdStandIn.ECPM);
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdStandIn.post(() -> {
            ready = true;
            if (listener != null) {
                listener.onRewardedVideoAdLoaded();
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
        final ATRewardVideoListener l = listener;
        if (!ready || l == null) {
            return;
        }
        ready = false;
        AdStandIn.post(() -> l.onRewardedVideoAdPlayStart(adInfo), () -> l.onRewardedVideoAdPlayEnd(adInfo),
                () -> l.onReward(adInfo), () -> l.onRewardedVideoAdClosed(adInfo));
    }
}
