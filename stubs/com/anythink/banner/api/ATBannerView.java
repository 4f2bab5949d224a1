/* Stand-in for the TopOn (AnyThink) ad SDK (com.anythink): loads without network and reports through the registered listeners on the main looper. */
package com.anythink.banner.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;

import java.util.Map;

import adstandin.AdStandIn;

/** A banner view: loadAd fills it with the plain "Ad" box; shown when it is put on screen. */
public class ATBannerView extends FrameLayout {
    private final ATAdInfo adInfo = new ATAdInfo(AdStandIn.ECPM);
    private String placementId;
    private ATBannerListener listener;
    private Map<String, Object> localExtra;
    private boolean ready;
    private boolean shown;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (ready && listener != null) {
                listener.onBannerClicked(adInfo);
            }
        });
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * Whatever the placement id, this fills the view with a local placeholder after one post,
     * unlike the TopOn SDK, which requests a banner over the network.
     */
    public void loadAd() {
        AdStandIn.post(() -> {
            removeAllViews();
            addView(AdStandIn.adView(getContext()), new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ready = true;
            if (listener != null) {
                listener.onBannerLoaded();
            }
            if (isAttachedToWindow()) {
                reportShown();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ready) {
            AdStandIn.post(this::reportShown);
        }
    }

    private void reportShown() {
        if (!shown && ready && listener != null) {
            shown = true;
            listener.onBannerShow(adInfo);
        }
    }

    /**
     * Loading is always false here, unlike in the TopOn SDK, which reports true while a request is
     * under way.
     */
    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(false, ready, adInfo);
    }

    public void destroy() {
        ready = false;
        listener = null;
        removeAllViews();
    }
}
