/*
 * Runnable that casts the owner's listener to the express feed listener and hands it the whole
 * loadedAds list, not just its first entry.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.expressfeed.SAExpressFeedAdLoadListener;

public final class ExpressFeedLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public ExpressFeedLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SAExpressFeedAdLoadListener) owner.adLoadListener).onExpressFeedAdLoad(owner.loadedAds);
    }
}
