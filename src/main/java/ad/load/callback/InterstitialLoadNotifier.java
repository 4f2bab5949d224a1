/*
 * Runnable that reports a finished interstitial load by casting the owner's listener and passing
 * the first entry of loadedAds. An empty list makes get(0) throw IndexOutOfBoundsException.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd;
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAdLoadListener;

public final class InterstitialLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public InterstitialLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SAInterstitialAdLoadListener) owner.adLoadListener).onInterstitialAdLoad((SAInterstitialAd) owner.loadedAds.get(0));
    }
}
