/*
 * Runnable that passes the owner's entire loadedAds list to the unified feed listener in a single
 * onUnifiedFeedAdLoad call.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;

public final class UnifiedFeedLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public UnifiedFeedLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SAUnifiedFeedAdLoadListener) owner.adLoadListener).onUnifiedFeedAdLoad(owner.loadedAds);
    }
}
