/*
 * Runnable that hands the owner's nativeFeedAds list, rather than loadedAds, to the native feed
 * listener in one onNativeFeedAdLoad call.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.nativead.SANativeFeedAdLoadListener;

public final class NativeFeedLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public NativeFeedLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SANativeFeedAdLoadListener) owner.adLoadListener).onNativeFeedAdLoad(owner.nativeFeedAds);
    }
}
