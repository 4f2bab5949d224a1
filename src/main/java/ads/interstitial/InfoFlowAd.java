package ads.interstitial;

import android.content.Context;
import android.util.Size;

import androidx.annotation.NonNull;

import app.ad.cache.AdListener;
import app.jaltanor.core.business.config.ProductIds;

import com.cs.bd.jaltanor.ad.AdManager;

/**
 * Info-flow (native feed) ads of a list: slot 1 the home waterfall, slot 2 the album grid. It loads
 * one ad at a time through its own {@link AdManager}; the list's observer then shows the loaded ad
 * in a container with {@code adManager.displayAd(context, adUnitId, container)}.
 * {@link #impressionCount} counts the ads requested for the list, which stops at {@link #MAX_IMPRESSIONS}.
 */
public class InfoFlowAd {
    /** At most this many info-flow ads go into one list. */
    public static final int MAX_IMPRESSIONS = 10;

    public final int slot;
    public final String adUnitId;
    /** The unit the home list asks for (same unit). */
    public final String adParams;
    public AdManager adManager;
    public int impressionCount;

    public InfoFlowAd(int slot) {
        this.slot = slot;
        this.adUnitId = slot == 1
                ? ProductIds.selectId(ProductIds.productId01, ProductIds.productIdCopywriting)
                : ProductIds.selectId(ProductIds.productId03, ProductIds.productId19);
        this.adParams = adUnitId;
    }

    public boolean isLimitReached() {
        return impressionCount >= MAX_IMPRESSIONS;
    }

    /** Loads one ad of {@code adType} at {@code size} (dp; height 0 = auto); the listener hears the result. */
    public void loadAd(@NonNull Context context, int adType, Size size, @NonNull AdListener listener) {
        if (adManager == null) {
            adManager = new AdManager();
        }
        impressionCount++;
        adManager.preloadAd(context, adUnitId, adType, size, listener);
    }
}
