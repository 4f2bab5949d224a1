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
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.video.VideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ad.expressfeed.listener.ExpressClickListener;
import ad.shake.ShakeView;
import app.ad.express.feed.ExpressFeedTemplate;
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

    // What the copied SDK parts (ad.expressfeed.listener, app.video.overlay) read and call on the ad.

    public enum SHOWING_STATE {
        IMAGE, VIDEO, INTERACTIVE, FINISH
    }

    public SHOWING_STATE showingState = SHOWING_STATE.IMAGE;
    /** The ad's data from the ad server; null for the stand-in's own plain ad. */
    public SAAllianceAdData adData;
    /** 2 is a video ad. */
    public int materialType;
    public final List<String> imageUrls = new ArrayList<>();
    /** Per picture index: 1 "true" for a GIF, 2 its download state, 3 its file. */
    public final Map<Integer, HashMap<Integer, String>> gifStates = new HashMap<>();
    public Bitmap iconBitmap;
    public final Map<Integer, Bitmap> imageBitmaps = new HashMap<>();
    /** The card's view tree, and what the ad adds to it while it plays. */
    public View rootView;
    public ExpressFeedTemplate template;
    public View finishView;
    public View replayCoverView;
    public View interactiveOverlay;
    public View interactiveHint;
    public ShakeView shakeView;
    public ShakeView.ProgressCallback progressCallback;
    public VideoController videoController;
    public boolean resumeVideoPending;
    public boolean downloadFinished;
    /** Extra text sent with a click report; the value each monitor ping carries as its action's url field (the ping itself goes to the monitor URL). */
    public String clickExtra = "";
    public String requestHeaders = "";
    public boolean videoStartReported;
    public boolean videoCompleteReported;
    public boolean videoCompleted;
    public boolean firstQuartileReported;
    public boolean midpointReported;
    public boolean thirdQuartileReported;
    public boolean replayReported;

    /** Closes the interactive overlay (ad.expressfeed.listener.ShowStateRunnable runs it). */
    public static class InteractiveCloseCallback {
        public final NMExpressFeedAdImpl adImpl;

        public InteractiveCloseCallback(NMExpressFeedAdImpl adImpl) {
            this.adImpl = adImpl;
        }
    }

    public void resumeVideo() {
        resumeVideoPending = false;
        if (videoController != null) {
            videoController.startPlayback();
        }
    }

    /** The ad's second action (from the prompt); the stand-in's plain ad has none, so only its source is kept. */
    public void handleAlternateAction() {
        clickSource = "alternate";
    }

    public void handleExtraAction() {
        clickSource = "extra";
    }

    /** Sends a click report; the stand-in only logs it. */
    public void reportClick(String clickId, String target, String extra) {
        Log.d("AllianceAd", "click report " + clickId + " " + target + " " + extra + " (" + clickSource + ")");
    }

    public void onDownloadFinished() {
        downloadFinished = true;
    }

    /** Fills a report URL's time macro (__TS__, milliseconds). */
    public String replaceUrlMacros(String url) {
        return url.replace("__TS__", String.valueOf(System.currentTimeMillis()));
    }

    /** A replay starts the video anew. */
    public void onVideoReplay(SAAllianceAdData data) {
        if (videoListener != null) {
            videoListener.onVideoStartPlay();
        }
    }
}
