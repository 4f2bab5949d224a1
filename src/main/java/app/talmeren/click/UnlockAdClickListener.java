/*
 * Unlock-popup handler that starts a rewarded ad request. It logs the click and, when the
 * activity's analyze ad proxy allows ads, clears the proxy's rewarded flag and resets its
 * load-requested flag. It then schedules a timeout task, shows the attach view and asks AdManager
 * to load the ad, with the proxy passed as the last argument.
 */
package app.talmeren.click;

import android.view.View;

import com.cs.bd.jaltanor.ad.AdManager;
import com.cs.bd.jaltanor.ad.funcproxy.TalmeRenAnalyzeAdProxy;
import com.cs.bd.jaltanor.ad.funcproxy.TalmeRenAnalyzeAdProxyLoadAd;
import com.cs.bd.jaltanor.func.talmeren.FaceAnalyzeActivity;
import com.cs.bd.jaltanor.statistics.Keys104;

import app.stats.StatsLogger;
import app.ui.util.TimerManager;

public final class UnlockAdClickListener implements View.OnClickListener {
    public final FaceAnalyzeActivity activity;

    public UnlockAdClickListener(FaceAnalyzeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        StatsLogger.logOperation(Keys104.TalmeRen.old_unlock_pop_cli.name(), null, null, null, null, null, null,
                null, null, null);
        TalmeRenAnalyzeAdProxy proxy = activity.analyzeAdProxy;
        if (proxy.isAdAllowed()) {
            TalmeRenAnalyzeAdProxy adProxy = activity.analyzeAdProxy;
            // The rewarded flag is cleared before the second isAdAllowed check, so it is reset
            // even if no request follows.
            adProxy.setRewarded(false);
            if (adProxy.isAdAllowed()) {
                // Request a rewarded ad, giving up after 30 seconds
                adProxy.getLoadRequested().set(false);
                // The timer starts before loadAd, so the 30000 ms limit covers the whole request;
                // TalmeRenAnalyzeAdProxyLoadAd runs when it fires.
                TimerManager.INSTANCE.scheduleTask("timer_ad", new TalmeRenAnalyzeAdProxyLoadAd(adProxy), 30000L);
                adProxy.getAttachView().setVisible(true);
                // The request statistic is logged once before and once after loadAd, both times
                // tagged "1".
                StatsLogger.logOperation(Keys104.RewardAd.ad_reward_request_re.name(), null, "1", null, null,
                        null, null, null, null, null);
                AdManager.getInstance().loadAd(adProxy.getAttachView().getContext(), adProxy.getAdUnitId(), adProxy);
                StatsLogger.logOperation(Keys104.RewardAd.ad_reward_request.name(), null, "1", null, null,
                        null, null, null, null, null);
            }
        }
    }
}
