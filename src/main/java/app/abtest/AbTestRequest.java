package app.abtest;

import android.content.Context;

import com.cs.bd.product.Product;

import ads.util.NetworkUtils;
import app.config.InstallInfo;
import d.m.a.b.net.CustomDomainConfig;
import d.m.a.b.net.NewUrlConfig;
import d.m.a.b.net.ShieldUrlProvider;
import d.m.a.b.net.StatsParams;
import d.m.a.b.net.codec.Base64Decoder;
import app.product.AdManager;
import app.stats.days.DayCounter;
import net.core.RequestListener;
import net.core.request.NetRequest;
import net.core.response.NetResponse;
import sdk.core.DebugConfig;
import app.common.TextFormatUtils;
import app.util.ChannelUtil;
import app.util.VersionUtil;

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
	public void onSuccess(NetRequest request, NetResponse response) {
		String json = NetworkUtils.readBody(response.body);
		boolean debug = DebugConfig.isDebug;
		AbTestResponse resp = new AbTestResponse(json);
		manager.onSuccess(key, resp);
	}

	@Override
	public void onFailure(NetRequest request, int errorCode) {
		manager.onFailure(key, errorCode);
	}

	public String buildUrl() {
		AdManager manager = AdManager.getInstance(context);
		InstallInfo install = InstallInfo.load(context);
		Map<String, String> map = TextFormatUtils.singletonMap("gzip", "0");
		map.put("", manager.getProductId());
		String tag;
		if (ShieldUrlProvider.testMode) {
			tag = "999";
		} else {
			tag = manager.getChannelTag();
		}
		map.put("entrance", tag);
		map.put("cversion", "" + VersionUtil.getVersion(context, context.getPackageName()));
		map.put("local", ChannelUtil.getLocal(context));
		map.put("utm_source", install.utmSource);
		long installTime = install.firstInstallTime;
		map.put("cdays", "" + (installTime > 1L ? DayCounter.getInstance(context).daysSince(installTime) : 1) + "");
		map.put("isupgrade", install.upgraded ? "1" : "2");
		map.put("", ChannelUtil.getChannel(context));
		map.put("pkgname", context.getPackageName());
		if (!NetworkUtils.isEmptyValue(install.userFrom)) {
			map.put("user_from", install.userFrom);
		}
		map.put("", key);
		String statsTag = StatsParams.tag;
		HashMap<String, String> statsKeys = new HashMap<>();
		Product product = AdManager.getInstance(context).product;
		product.a();
		statsKeys.put("prodKey", product.r);
		product.a();
		statsKeys.put("accessKey", product.s);
		map.put("prodkey", statsKeys.get("prodKey"));
		boolean testMode = ShieldUrlProvider.testMode;
		CustomDomainConfig domainConfig = CustomDomainConfig.getInstance(context);
		String url;
		if (domainConfig.isEnabled()) {
			url = domainConfig.useCustomHost ? domainConfig.getScheme() + "://" + domainConfig.getHost() + "/cfg"
					: domainConfig.getScheme() + "://control." + domainConfig.getDomain() + "/cfg";
		} else if ("384".equals(AdManager.getInstance(context).getProductId())) {
			url = "http://203.0.113.10:80/cfg";
		} else if (NewUrlConfig.isEnabled(context)) {
			url = "https://abtest.adserver.example/cfg";
		} else {
			url = Base64Decoder.decode("");
		}
		StringBuffer buffer = new StringBuffer(url);
		buffer.append("?");
		for (String name : map.keySet()) {
			String value = map.get(name);
			try {
				value = URLEncoder.encode(map.get(name), "UTF-8");
			} catch (Throwable e) {
				e.printStackTrace();
			}
			buffer.append(name + "=" + value + "&");
		}
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}

	public interface ResultListener {

		void onSuccess(String key, AbTestResponse json);

		void onFailure(String key, int errorCode);
	}
}
