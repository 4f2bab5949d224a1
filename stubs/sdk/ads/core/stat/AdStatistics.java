/* Stand-in for the commerce ad SDK's ad-session statistics (sdk.ads.core.stat.AdStatistics): records the start and the failure of a mediation ad load; the stand-in logs each record, nothing is sent. */
package sdk.ads.core.stat;

import android.content.Context;
import android.util.Log;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

import sdk.ads.core.load.config.AdSlotConfig;

public final class AdStatistics {
    private static final String TAG = "AdStatistics";

    private AdStatistics() {
    }

    public static void recordStart(Context context, String adId, String placementId, BaseModuleDataItemBean bean, AdSlotConfig config) {
        Log.d(TAG, "load start: adId=" + adId + " placement=" + placementId + " source=" + bean.getAdvDataSource());
    }

    /** result: -2 timeout, -1 other failure; duration in ms. */
    public static void recordFail(Context context, String adId, String placementId, int result, BaseModuleDataItemBean bean, long duration, AdSlotConfig config) {
        Log.d(TAG, "load fail: adId=" + adId + " placement=" + placementId + " result=" + result + " duration=" + duration);
    }
}
