/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): loads without network and reports through the registered listeners on the main looper. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstandin.AdStandIn;

/** A splash ad: its view is the plain "Ad" box; once on screen it reports shown, then closed. */
public class CSJSplashAd {
    /** closeType passed to onSplashAdClose when the splash ends by itself. */
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;

    private final View view;
    private SplashAdListener listener;
    private final MediationBaseManager mediationManager;

    CSJSplashAd(Context context, String ecpm) {
        mediationManager = new MediationBaseManager(ecpm);
        view = AdStandIn.adView(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
        AdStandIn.onFirstAttach(view, () -> {
            SplashAdListener l = listener;
            if (l != null) {
                l.onSplashAdShow(this);
                AdStandIn.post(() -> l.onSplashAdClose(this, CLOSE_TYPE_COUNT_DOWN_OVER));
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
