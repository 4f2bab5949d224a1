/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): loads without network and reports through the registered listeners on the main looper. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

import adstandin.AdStandIn;

/** An express banner: its view is the plain "Ad" box; shown when it is put on screen. */
public class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener interactionListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean destroyed;
    private final MediationNativeManager mediationManager;

    TTNativeExpressAd(Context context, final AdSlot slot) {
        mediationManager = new MediationNativeManager(true, AdStandIn.takePrice(slot.getCodeId()));
        view = AdStandIn.adView(context);
        view.setOnClickListener(v -> {
            if (interactionListener != null) {
                interactionListener.onAdClicked(v, 1);
            }
        });
        // Unlike the SDK, where render() starts rendering, this stub reports render success and
        // show together on first attach, with the view's size at that moment.
        AdStandIn.onFirstAttach(view, () -> {
            if (destroyed || interactionListener == null) {
                return;
            }
            interactionListener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            interactionListener.onAdShow(view, 1);
        });
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public View getExpressAdView() {
        return destroyed ? null : view;
    }

    /**
     * Stored but never called, while the SDK shows a dislike dialog.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    public void destroy() {
        destroyed = true;
        interactionListener = null;
        dislikeCallback = null;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
