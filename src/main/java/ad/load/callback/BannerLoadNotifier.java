/*
 * Runnable that reports a finished banner load by casting the owner's listener to the banner
 * listener and passing the first loaded ad together with the banner view. The owner's loadedAds
 * must hold at least one ad when this runs, or get(0) throws IndexOutOfBoundsException.
 */
package ad.load.callback;

import com.alliance.ssp.ad.api.banner.SABannerAd;
import com.alliance.ssp.ad.api.banner.SABannerAdLoadListener;

import ad.banner.BannerAdImpl;

public final class BannerLoadNotifier implements Runnable {
    public final AdLoadController owner;
    public final BannerAdImpl bannerData;
    public BannerLoadNotifier(AdLoadController owner, BannerAdImpl bannerData) {
        this.owner = owner;
        this.bannerData = bannerData;
    }
    @Override
    public final void run() {
        AdLoadController owner = this.owner;
        BannerAdImpl bannerData = this.bannerData;
        ((SABannerAdLoadListener) owner.adLoadListener).onBannerAdLoad((SABannerAd) owner.loadedAds.get(0), bannerData.view);
    }
}
