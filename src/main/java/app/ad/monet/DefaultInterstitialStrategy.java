/*
 * Fallback interstitial loader that calls load on the MoPub interstitial directly, with no bid
 * request.
 */
package app.ad.monet;

import com.mopub.mobileads.MoPubInterstitial;

public class DefaultInterstitialStrategy implements MoPubInterstitialLoader {
    @Override
    public void loadInterstitial(MoPubInterstitial interstitial) {
        interstitial.load();
    }
}
