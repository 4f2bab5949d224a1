/*
 * Runnable that reports a finished reward video load by casting the listener and the first loaded
 * ad to their reward video types. The cast throws if either one has another type.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.reward.SARewardVideoAdLoadListener;

public final class RewardVideoLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public RewardVideoLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SARewardVideoAdLoadListener) owner.adLoadListener).onRewardVideoAdLoad((SARewardVideoAd) owner.loadedAds.get(0));
    }
}
