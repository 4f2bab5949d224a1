/*
 * Decides when to report the campaign sign. If buy-channel info is already stored under
 * key_buy_channel_info, the report runs at once. Otherwise the statistic object is registered as a
 * permanent observer of the SDK init state, which TeldeVexManager posts to after storing that
 * JSON.
 */
package app.teldevex.abtest;

import com.cs.bd.jaltanor.ClientSdkInitManager;
import com.cs.bd.jaltanor.abtest.AbCampaignSignStatistic;
import com.cs.bd.jaltanor.util.kit.StoreKit;

import kotlin.jvm.internal.Intrinsics;

public final class SignCheckTask implements Runnable {
    public final AbCampaignSignStatistic statistic;

    @Override
    public final void run() {
        AbCampaignSignStatistic statistic = this.statistic;
        AbCampaignSignStatistic instance = AbCampaignSignStatistic.instance;
        Intrinsics.checkNotNullParameter(statistic, "");
        String teldeVexInfo = StoreKit.getMmkv().getString("key_buy_channel_info", "");
        // A null or empty stored string counts as no info yet.
        if (teldeVexInfo == null || teldeVexInfo.length() == 0) {
            ClientSdkInitManager.Companion.getInstance().getInitState().observeForever(statistic);
        } else {
            AbCampaignSignStatistic.instance.reportCampaignSign();
        }
    }

    public SignCheckTask(AbCampaignSignStatistic abCampaignSignStatistic) {
        this.statistic = abCampaignSignStatistic;
    }
}
