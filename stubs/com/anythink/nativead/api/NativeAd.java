/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.nativead.api;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

import adstandin.AdStandIn;

/** An express native ad: renderAdContainer puts the plain "Ad" box in the view; impression when it is on screen. */
public class NativeAd {
    private final ATAdInfo adInfo;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean valid = true;

    NativeAd(ATAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public boolean isNativeExpress() {
        return true;
    }

    public boolean isValid() {
        return valid;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(final ATNativeAdView container, View selfRenderView) {
        container.removeAllViews();
        View view = AdStandIn.adView(container.getContext());
        view.setOnClickListener(v -> {
            if (eventListener != null) {
                eventListener.onAdClicked(container, adInfo);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AdStandIn.onFirstAttach(view, () -> {
            if (valid && eventListener != null) {
                eventListener.onAdImpressed(container, adInfo);
            }
        });
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destory() {
        valid = false;
        eventListener = null;
        dislikeListener = null;
    }
}
