/*
 * Base for the Amazon ad loaders. Its constructor registers the Amazon ad SDK with an app ID
 * looked up from the ad manager's product ID. It sets SDK logging and test mode from global debug
 * flags, and keeps the ad bean and its tab ID as a string for subclasses to build request sizes
 * from.
 */
package app.ad.amazon;

import android.content.Context;

import app.ads.core.AdManager2;
import d.m.a.b.net.ShieldUrlProvider;
import app.alliance.usage.CommonUtils;
import app.debug.DebugConfig;
import com.amazon.device.ads.AdRegistration;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;

public class AmazonAdBase {
    public final BaseModuleDataItemBean adBean;
    public final String fbTabId;

    public AmazonAdBase(Context context, BaseModuleDataItemBean bean) {
        this.adBean = bean;
        AdManager2 adManager = AdManager2.getInstance(context);
        AdRegistration.getInstance(CommonUtils.getAmazonAppId(adManager.getProductId(), context), context);
        AdRegistration.enableLogging(DebugConfig.debugMode);
        AdRegistration.enableTesting(ShieldUrlProvider.sTestMode);
        // Geolocation is switched on only when both fine and coarse location are granted (0 is
        // PackageManager.PERMISSION_GRANTED). If either permission is missing, the SDK setting is
        // left unchanged.
        if (context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0) {
            AdRegistration.useGeoLocation(true);
        }

        // Kept as text because subclasses pass it as the slot identifier of each DTBAdSize.
        this.fbTabId = String.valueOf(bean.getFbTabId());
        bean.getAdId();
    }
}
