/*
 * Strategy for loading a MoPub banner view; the default, AppMonet and Amazon loaders implement it.
 */
package app.ad.monet;

import com.mopub.mobileads.MoPubView;

public interface MoPubBannerLoader {
    void loadBanner(MoPubView view);
}
