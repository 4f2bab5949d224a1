/*
 * Base for unified feed ad loaders: it ties the load controller to the feed listener type, adds a
 * third-party position id and a requested ad count, and forwards the fixed values "2" and "0" to
 * the controller.
 */
package feed;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;

import ad.load.callback.AdLoadController;
import app.report.AdReporter;

import java.lang.ref.WeakReference;

public class UnifiedFeedAdBase extends AdLoadController<SAUnifiedFeedAdLoadListener> {
    /**
     * Starts as an empty string, so log text built from it shows nothing rather than null.
     */
    public String thirdPosId = "";
    /**
     * Ads requested per load; the loader passes it to the engine request.
     */
    public int adCount = 7;

    public UnifiedFeedAdBase(WeakReference<Activity> weakReference, String appId, String adUnitId, SAAllianceAdParams adParams, SAUnifiedFeedAdLoadListener listener, AdReporter adLoadCallback) {
        super(weakReference, appId, adUnitId, adParams, listener, adLoadCallback, "2", "0");
    }
}
