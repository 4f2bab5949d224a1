/* Stand-in for the commerce ad SDK's Huawei Ads banner loader (sdk.ads.core.load.mediation.request.huawei): loads with no network and reports the ad as loaded through the callback, on the main looper. */
package sdk.ads.core.load.mediation.request.huawei;

import ad.mediation.request.AdLoadExecutor;
import ad.mediation.request.AdRequestInfo;
import ad.mediation.request.AdResultListener;
import adstandin.AdStandIn;

public class HuaweiBannerLoader implements AdLoadExecutor {
    @Override
    public void execute(AdRequestInfo requestInfo, AdResultListener callback) {
        AdStandIn.post(() -> callback.onSuccess(requestInfo.bean));
    }
}
