/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): loads without network and reports through the registered listeners on the main looper. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import adstandin.AdStandIn;

/** An express feed ad: render() reports the plain "Ad" box; shown when it is put on screen. */
public class TTFeedAd {
    private final View view;
    private final MediationNativeManager mediationManager;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;

    TTFeedAd(Context context, AdSlot slot) {
        mediationManager = new MediationNativeManager(true, AdStandIn.takePrice(slot.getCodeId()));
        view = AdStandIn.adView(context);
        view.setOnClickListener(v -> {
            if (renderListener != null) {
                renderListener.onAdClick();
            }
        });
        AdStandIn.onFirstAttach(view, () -> {
            if (!destroyed && renderListener != null) {
                renderListener.onAdShow();
            }
        });
    }

    public View getAdView() {
        return destroyed ? null : view;
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Stored but never called, while the SDK shows a dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    /**
     * Renders nothing, unlike the SDK; it reports the stub box at its current size, which is 0x0
     * if it is not yet laid out.
     */
    public void render() {
        AdStandIn.post(() -> {
            if (destroyed || renderListener == null) {
                return;
            }
            renderListener.onRenderSuccess(view, view.getWidth(), view.getHeight(), true);
        });
    }

    public void destroy() {
        destroyed = true;
        renderListener = null;
        dislikeCallback = null;
    }
}
