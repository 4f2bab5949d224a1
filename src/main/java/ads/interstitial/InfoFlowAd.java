package ads.interstitial;

import android.content.Context;
import android.util.Size;

import app.ad.cache.AdListener;
import app.ad.cache.AdListenerWrapper;
import app.jaltanor.core.business.config.ProductIds;
import com.cs.bd.jaltanor.ad.AdManager;

/**
 * The native (info-flow) ad of a feed: loads the feed unit through its own AdManager, which the
 * feed's observers then use to display each ready ad into a new slot; counts the ads shown up to
 * {@link #maxCount}.
 */
public class InfoFlowAd {
    public final int maxCount;
    /** Ads shown since the feed started (the feed resets it on refresh). */
    public int impressionCount;
    /** Created on first use and kept, so the ad loaded here is the one displayed later. */
    public AdManager adManager;
    public final String adUnitId = ProductIds.selectId(ProductIds.productId11, ProductIds.productId27);
    /** What the feed passes to AdManager.loadAd to display the ad: the unit id. */
    public final String adParams = adUnitId;

    public InfoFlowAd(int maxCount) {
        this.maxCount = maxCount;
    }

    public boolean isLimitReached() {
        return impressionCount >= maxCount;
    }

    public void loadAd(Context context, int adType, Size size, AdListener listener) {
        if (adManager == null) {
            adManager = new AdManager();
        }
        adManager.preloadAd(context, adUnitId, adType, size, new AdListenerWrapper(listener) {
            @Override
            public void onAdLoaded() {
                impressionCount++;
                super.onAdLoaded();
            }
        });
    }
}
