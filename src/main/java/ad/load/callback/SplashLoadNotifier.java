/*
 * Runnable that delivers the first loaded ad to the splash listener. The owner's listener must be
 * a splash listener, and loadedAds must be non-empty when it runs.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.splash.SASplashAd;
import com.alliance.ssp.ad.api.splash.SASplashAdLoadListener;

public final class SplashLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public SplashLoadNotifier(AdLoadController owner) {
        this.owner = owner;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        ((SASplashAdLoadListener) owner.adLoadListener).onSplashAdLoad((SASplashAd) owner.loadedAds.get(0));
    }
}
