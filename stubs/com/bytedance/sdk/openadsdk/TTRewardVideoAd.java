/* Stand-in for the Pangle (CSJ) / GroMore ad SDK (com.bytedance.sdk.openadsdk): loads without network and reports through the registered listeners on the main looper. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstandin.AdStandIn;

/**
 * A rewarded video: show reports shown, video complete, reward (valid), then closed; a viewer who
 * skips it (see {@link #watchedToEnd}) gets shown, skipped, then closed, without the reward.
 */
public class TTRewardVideoAd {
    /** Whether the viewer watches the video to its end; true unless a test's own call sets it. */
    public static volatile boolean watchedToEnd = true;

    private RewardAdInteractionListener listener;

    private final MediationBaseManager mediationManager;

    TTRewardVideoAd(String ecpm) {
        mediationManager = new MediationBaseManager(ecpm);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        if (!watchedToEnd) {
            AdStandIn.post(l::onAdShow, l::onSkippedVideo, l::onAdClose);
            return;
        }
        AdStandIn.post(l::onAdShow, l::onVideoComplete,
                () -> l.onRewardVerify(true, 1, "", 0, ""),
                () -> l.onRewardArrived(true, 0, new Bundle()),
                l::onAdClose);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
