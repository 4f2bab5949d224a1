/*
 * Requests unified feed ads as soon as it is constructed, submitting a POST engine action for
 * adCount ads together with a callback that handles the reply. On success each returned ad item is
 * stored in adData in turn and passed to bindAdData, which reads the item's type and material
 * fields. An empty list, an exception while handling the reply, or a network failure is reported
 * through reportError with code 100005.
 */
package feed;

import android.app.Activity;

import com.alliance.ssp.ad.api.SAAllianceAdParams;
import com.alliance.ssp.ad.api.unifiedfeed.SAUnifiedFeedAdLoadListener;
import com.alliance.ssp.ad.bean.Material;
import com.alliance.ssp.ad.bean.SAAllianceAdData;
import com.alliance.ssp.ad.bean.SAAllianceEngineData;
import com.alliance.ssp.ad.http.action.BaseNetAction;

import app.alliance.usage.AppConfig2;
import app.net.http.HttpCallback;
import ad.engine.action.AllianceEngineAction;
import ad.engine.action.RequestRunner;
import app.report.AdReporter;

import java.lang.ref.WeakReference;
import java.util.List;

public final class UnifiedFeedAdLoader extends UnifiedFeedAdBase {
    /**
     * Holds the item currently being bound; each loop pass overwrites it.
     */
    public SAAllianceAdData adData = null;

    public UnifiedFeedAdLoader(WeakReference<Activity> weakReference, SAAllianceAdParams adParams, SAUnifiedFeedAdLoadListener listener, AdReporter adLoadCallback) {
        // Empty app and unit ids go to the base; by the next line the base has set adCount to 7,
        // so the request asks for 7 ads unless that default changes.
        super(weakReference, "", "", adParams, listener, adLoadCallback);
        RequestRunner.execute(new AllianceEngineAction(adParams, adRequestInfo, adCount, 0, new HttpCallback() {
            @Override
            public final void onSuccess(Object result) {
                SAAllianceEngineData engineData = (SAAllianceEngineData) result;
                try {
                    List<SAAllianceAdData> listData = engineData.getData();
                    if (listData.size() <= 0 || engineData.getData().isEmpty() || engineData.getData() == null) {
                        // Sub-code "002" marks an empty result, distinct from "001", which is used
                        // for exceptions and network failures.
                        UnifiedFeedAdLoader.this.reportError(100005, "002", "无填充");
                        return;
                    }
                    for (SAAllianceAdData adItem : listData) {
                        // bindAdData reads the item from this field rather than from an argument,
                        // so the field must be set before each call.
                        UnifiedFeedAdLoader.this.adData = adItem;
                        UnifiedFeedAdLoader.bindAdData(UnifiedFeedAdLoader.this, adParams);
                    }
                } catch (Exception e) {
                    // Any exception thrown while reading or binding the result ends up here and is
                    // reported with sub-code "001".
                    UnifiedFeedAdLoader.this.reportError(100005, "001", "无填充");
                }
            }

            @Override
            public final void onFailure(int code, String message) {
                // Passes on the failure's own message, unlike the fixed no-fill text used in the
                // other error paths; the numeric code is not forwarded.
                UnifiedFeedAdLoader.this.reportError(100005, "001", message);
            }
        }, BaseNetAction.Method.POST));
    }

    /**
     * Static helper that takes the loader explicitly and reads the ad item from its adData field.
     */
    public static void bindAdData(UnifiedFeedAdLoader unifiedFeedAdLoader, SAAllianceAdParams adParams) {
        String message = "load nm unified feed ad, params: " + adParams + "; third pos id: " + unifiedFeedAdLoader.thirdPosId;
        String tag = AppConfig2.tag;
        // A null adParams is reported as no fill before adData is touched.
        if (adParams == null) {
            unifiedFeedAdLoader.reportError(100005, "001", "无填充");
            return;
        }
        unifiedFeedAdLoader.adData.getRestype();
        Material material = unifiedFeedAdLoader.adData.getMaterial();
        material.getTempid();
        material.getImgurl();
        material.getVideourl();
        material.getDesc();
        throw null;
    }
}
