/*
 * Fallback banner loader that loads the MoPub view directly, with no bid step.
 */
package app.ad.monet;

import com.mopub.mobileads.MoPubView;

public class DefaultBannerStrategy implements MoPubBannerLoader {
    @Override
    public void loadBanner(MoPubView view) {
        view.loadAd();
    }
}
