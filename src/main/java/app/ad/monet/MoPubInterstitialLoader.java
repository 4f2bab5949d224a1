/*
 * Strategy for loading a MoPub interstitial; the default and Amazon loaders implement it.
 */
package app.ad.monet;

import com.mopub.mobileads.MoPubInterstitial;

public interface MoPubInterstitialLoader {
    void loadInterstitial(MoPubInterstitial interstitial);
}
