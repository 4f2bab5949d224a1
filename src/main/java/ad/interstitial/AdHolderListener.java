package ad.interstitial;

import ad.shake.ShakeDecorator;

/** The shake prompt's controller: the interstitial a shake acts on. */
public final class AdHolderListener implements ShakeDecorator.Controller {
    public final InterstitialAdCore ad;

    public AdHolderListener(InterstitialAdCore ad) {
        this.ad = ad;
    }
}
