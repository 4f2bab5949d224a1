/* Stand-in for the Alliance SSP ad SDK's express-feed ad implementation (com.alliance.ssp.ad.impl.expressfeed): a plain ad view whose clicks go through the copied SDK click listener (ad.expressfeed.listener.ExpressClickListener) and are reported to the registered interaction listener. */
package com.alliance.ssp.ad.impl.expressfeed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAd;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdInteractionListener;
import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdVideoListener;

import ad.expressfeed.listener.ExpressClickListener;
import adstandin.AdStandIn;

public class NMExpressFeedAdImpl implements SAExpressFeedAd {
    /** 0: a click on the card is a user click; otherwise only click area 1 reacts. */
    public int interactionType;
    public int clickAreaType;
    /** Who caused the last click ("user", "shake"...). */
    public String clickSource;
    public final View view;
    public SAExpressFeedAdInteractionListener listener;
    public SAExpressFeedAdVideoListener videoListener;

    public enum EXPRESS_STATE {
        LOADED, SHOWING
    }

    /** LOADED until the ad view is first on screen, then SHOWING. */
    public EXPRESS_STATE expressState = EXPRESS_STATE.LOADED;
    /** A shake clicks the ad at most once; shakeDisabled turns shake clicks off. */
    public boolean shakeTriggered;
    public boolean shakeDisabled;

    public NMExpressFeedAdImpl(Context context) {
        view = AdStandIn.adView(context);
        view.setOnClickListener(new ExpressClickListener(this));
        AdStandIn.onFirstAttach(view, () -> {
            expressState = EXPRESS_STATE.SHOWING;
            if (listener != null) {
                listener.onAdShow();
            }
        });
    }

    /** Takes a click from the given source; the stand-in has no landing page to open, so every click of a live ad counts. */
    public boolean handleClick(String source, boolean fromShake) {
        clickSource = source;
        return listener != null;
    }

    /** Whether some of the ad view is on screen now. */
    public boolean isAdVisible() {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** Event 1 is a click, reported to the interaction listener. */
    public void notifyAdEvent(int event) {
        if (event == 1 && listener != null) {
            listener.onAdClick();
        }
    }

    /** Whether the material offers a second action (download or deep link): the stand-in's plain ad has none. */
    public boolean hasSecondaryAction() {
        return false;
    }

    @Override
    public void setExpressFeedAdInteractionListener(SAExpressFeedAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setExpressFeedAdVideoListener(SAExpressFeedAdVideoListener listener) {
        this.videoListener = listener;
    }

    @Override
    public void render() {
        AdStandIn.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view);
            }
        });
    }

    @Override
    public void destroy() {
        listener = null;
        videoListener = null;
    }

    @Override
    public String getAdPlatformType() {
        return "1";
    }

    @Override
    public String getECPM() {
        return String.valueOf((int) AdStandIn.ECPM);
    }
}
