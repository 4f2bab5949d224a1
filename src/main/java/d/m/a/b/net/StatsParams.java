/*
 * Collects device, app and product details into one JSONObject of statistics fields. The product
 * id and channel come from the AdManager2 product, and the test product id is used when
 * ShieldUrlProvider.sTestMode is on. Any JSONException makes the method return null rather than a
 * partial object.
 */
package d.m.a.b.net;

import android.content.Context;
import android.os.Build;

import com.cs.bd.product.Product;

import app.ads.core.AdManager2;
import d.m.a.b.net.codec.Base64Decoder;
import app.commerce.ads.data.prefs.ActivationPrefs;
import lib.commerce.sdk.common.util.NetworkUtils;
import app.device.DeviceIdReader;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计参数相关
 */
public class StatsParams {

    public static String sPrefix;

    static {
        Base64Decoder.decodeBase64("");
        sPrefix = Base64Decoder.decodeBase64("");
    }

    /**
     * 构造统计参数
     *
     * @param context 上下文
     */
    public static JSONObject buildStatsParams(Context context) {
        final AdManager2 adManager = AdManager2.getInstance(context);
        String productId = null;
        String channelId = null;
        Product productInfo = adManager.product;
        // With no product configured the id falls back to "-1". Otherwise prepare() runs before
        // either id field is read.
        if (productInfo == null) {
            productId = "-1";
        } else {
            productInfo.prepare();
            productId = ShieldUrlProvider.sTestMode ? productInfo.testProductId : productInfo.productId;
        }
        Product product = adManager.product;
        // Without a product the channel defaults to "200".
        if (product == null) {
            channelId = "200";
        } else {
            channelId = product.channel;
        }
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("app_version", DeviceIdReader.getVersionName(context));
            json.put("device_type", 1);
            json.put("phone_model", Build.MODEL);
            json.put("net_type", NetworkUtils.getNetworkType(context));
            json.put("device_id", NetworkUtils.asString(DeviceIdReader.getDeviceId(context)));
            json.put("system_version", Build.VERSION.RELEASE);
            json.put("package_name", context.getPackageName());
            json.put("sim_country", NetworkUtils.normalizeCountry(DeviceIdReader.getCountry(context)));
            json.put("language", NetworkUtils.normalizeLanguage(DeviceIdReader.getLanguage()));
            json.put("zone", TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT));
            json.put("channel", channelId);
            json.put("", productId);
            // Time since activation, with 0 passed as the default when no activation time is
            // stored. A stored time in the future would give a negative span, so it is clamped to
            // 0. For example, activation 90 minutes ago gives 5400000 ms, which convert truncates
            // to 1 hour.
            long activationLength = System.currentTimeMillis() - ActivationPrefs.getActivationTime(context, 0l);
            activationLength = activationLength >= 0 ? activationLength : 0;
            json.put("activate_length", TimeUnit.HOURS.convert(activationLength, TimeUnit.MILLISECONDS));
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

}
