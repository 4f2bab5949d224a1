/* Stand-in for the GroMore mediation API of the Pangle SDK (com.bytedance.sdk.openadsdk.mediation): custom-network adapter bases keep the state the adapters report; nothing is sent anywhere. */
package com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomBaseLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;

/**
 * Each call* method passes one fixed event name to event(); callRewardVideoRewardVerify also keeps
 * its item for getRewardItem.
 */
public abstract class MediationCustomRewardVideoLoader extends MediationCustomBaseLoader {
    private MediationRewardItem rewardItem;

    public abstract void load(Context context, AdSlot slot, MediationCustomServiceConfig config);

    public abstract void showAd(Activity activity);

    public void callRewardVideoAdShow() {
        event("show");
    }

    public void callRewardVideoAdClick() {
        event("click");
    }

    public void callRewardVideoAdClosed() {
        event("closed");
    }

    public void callRewardVideoComplete() {
        event("complete");
    }

    public void callRewardVideoError() {
        event("error");
    }

    public void callRewardVideoRewardVerify(MediationRewardItem item) {
        rewardItem = item;
        event("reward");
    }

    public MediationRewardItem getRewardItem() {
        return rewardItem;
    }
}
