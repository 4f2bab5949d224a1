/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.native_ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.MediationConstant;

public abstract class MediationCustomNativeAd {
    private double biddingPrice;
    private boolean clientBidding;
    private boolean rendered;
    private float renderedWidth;
    private float renderedHeight;
    private String lastEvent;

    public View getExpressView() {
        return null;
    }

    public boolean hasDislike() {
        return false;
    }

    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    public void render() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean isClientBidding() {
        return clientBidding;
    }

    public void setClientBidding(boolean clientBidding) {
        this.clientBidding = clientBidding;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public boolean isRendered() {
        return rendered;
    }

    public String getLastEvent() {
        return lastEvent;
    }

    public void callRenderSuccess(float width, float height) {
        rendered = true;
        renderedWidth = width;
        renderedHeight = height;
        lastEvent = "render_success";
    }

    public void callRenderSuccess(int width, int height) {
        callRenderSuccess((float) width, (float) height);
    }

    public void callRenderFail(View view, int code, String message) {
        rendered = false;
        lastEvent = "render_fail";
    }

    public void callAdShow() {
        lastEvent = "show";
    }

    public void callAdClick() {
        lastEvent = "click";
    }

    public void callDislikeSelected(int position, String value) {
        lastEvent = "dislike";
    }

    public void callVideoStart() {
        lastEvent = "video_start";
    }

    public void callVideoPause() {
        lastEvent = "video_pause";
    }

    public void callVideoResume() {
        lastEvent = "video_resume";
    }

    public void callVideoCompleted() {
        lastEvent = "video_completed";
    }

    public void callVideoError(int code, String message) {
        lastEvent = "video_error";
    }
}
