/*
 * Builds the configuration request URL for one test key and passes the network result to a
 * ResultListener. buildUrl gathers product, channel, version, locale, install and product-key
 * parameters into a map. It then picks a base address from the custom domain settings, the product
 * ID or the new-URL flag, and appends the URL-encoded pairs as a query string. As a
 * RequestListener, onFinish parses the body into an AbTestResponse and hands it to onSuccess with
 * the key, while onException hands the error code to onFailure.
 */
package app.abtest;

import android.content.Context;

import com.cs.bd.product.Product;

import lib.commerce.sdk.common.util.NetworkUtils;
import app.ads.params.InstallInfo;
import d.m.a.b.net.CustomDomainConfig;
import d.m.a.b.net.NewUrlConfig;
import d.m.a.b.net.ShieldUrlProvider;
import d.m.a.b.net.StatsParams;
import d.m.a.b.net.codec.Base64Decoder;
import app.ads.core.AdManager2;
import shield.state.ShieldController;
import lib.commerce.http.client.RequestListener;
import lib.commerce.http.client.request.NetRequest;
import lib.commerce.http.client.response.NetResponse;
import app.debug.DebugConfig;
import app.common.TextFormatUtils;
import app.device.DeviceIdReader;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class AbTestRequest implements RequestListener {

	public Context context;
	public ResultListener manager;
	public String key;
	

	public AbTestRequest(Context context, String key, ResultListener manager) {
		this.context = context.getApplicationContext();
		this.key = key;
		this.manager = manager;
	}

	@Override
	public void onStart(NetRequest request) {

	}

	@Override
	public void onFinish(NetRequest request, NetResponse response) {
		String json = NetworkUtils.asString(response.body);
		boolean debug = DebugConfig.debugMode;
		AbTestResponse resp = new AbTestResponse(json);
		manager.onSuccess(key, resp);
	}

	@Override
	public void onException(NetRequest request, int errorCode) {
		manager.onFailure(key, errorCode);
	}

	public String buildUrl() {
		AdManager2 manager = AdManager2.getInstance(context);
		InstallInfo install = InstallInfo.load(context);
		// The HashMap keeps no order, so the parameters appear in the query in no fixed order.
		Map<String, String> map = new HashMap<>(java.util.Collections.singletonMap("gzip", "0"));
		map.put("", manager.getProductId());
		String tag;
		// In shield test mode the entrance parameter is forced to 999 instead of the channel tag.
		if (ShieldUrlProvider.sTestMode) {
			tag = "999";
		} else {
			tag = manager.getChannelTag();
		}
		map.put("entrance", tag);
		map.put("cversion", "" + DeviceIdReader.getVersionCode(context));
		map.put("local", DeviceIdReader.getLocal(context));
		map.put("utm_source", install.teldeVex);
		long installTime = install.installTime;
		// Install times of 0 or 1 are treated as missing and report 1 day; other values go through
		// ShieldController's day count.
		map.put("cdays", "" + (installTime > 1L ? ShieldController.getInstance(context).countDays(installTime) : 1) + "");
		map.put("isupgrade", install.isUpgrade ? "1" : "2");
		map.put("", manager.getChannelTag());
		map.put("pkgname", context.getPackageName());
		if (!NetworkUtils.isEmpty(install.userFrom)) {
			map.put("user_from", install.userFrom);
		}
		map.put("", key);
		String statsTag = StatsParams.sPrefix;
		HashMap<String, String> statsKeys = new HashMap<>();
		Product product = AdManager2.getInstance(context).product;
		// prepare is called before each key is read.
		product.prepare();
		statsKeys.put("prodKey", product.prodKey);
		product.prepare();
		statsKeys.put("accessKey", product.accessKey);
		map.put("prodkey", statsKeys.get("prodKey"));
		boolean testMode = ShieldUrlProvider.sTestMode;
		CustomDomainConfig domainConfig = CustomDomainConfig.getInstance(context);
		String url;
		// A custom domain takes priority: a custom host is used as it is, otherwise "control." is
		// put before the host, and both end in /cfg.
		if (domainConfig.hasCustomDomain()) {
			url = domainConfig.mHasCustomHost ? domainConfig.getScheme() + "://" + domainConfig.getHost() + "/cfg"
					: domainConfig.getScheme() + "://control." + domainConfig.getHost() + "/cfg";
		} else if ("384".equals(AdManager2.getInstance(context).getProductId())) {
			url = "http://203.0.113.10:80/cfg";
		} else if (NewUrlConfig.isNewUrl(context)) {
			url = "https://abtest.adserver.example/cfg";
		} else {
			url = Base64Decoder.decodeBase64("");
		}
		StringBuffer buffer = new StringBuffer(url);
		buffer.append("?");
		for (String name : map.keySet()) {
			String value = map.get(name);
			try {
				// If encoding throws, the raw value is appended instead.
				value = URLEncoder.encode(map.get(name), "UTF-8");
			} catch (Throwable e) {
				e.printStackTrace();
			}
			buffer.append(name + "=" + value + "&");
		}
		// Removes the trailing "&" after the last pair; gzip is always in the map, so at least one
		// pair follows the "?".
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}

	public interface ResultListener {

		void onSuccess(String key, AbTestResponse json);

		void onFailure(String key, int errorCode);
	}
}
