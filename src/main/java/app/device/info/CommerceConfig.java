/*
 * Builds one process-wide commerce configuration on the first getInstance call. It takes the
 * product and access keys from the tracker's init header, falling back to app string resources,
 * and reads two integer resources. It also parses an optional custom domain URI and records
 * whether that domain's host is a dotted numeric form. The getters later read only the parsed
 * domain.
 */
package app.device.info;

import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.text.TextUtils;

import app.prinerel.Request2;
import app.prinerel.UserTracker;

import java.util.regex.Pattern;

public class CommerceConfig {
	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * constructed object.
	 */
	public static volatile CommerceConfig instance;
	public ResourceReader resourceReader;
	public final boolean hasVersionHost;
	public Uri customDomain;
	public int funId;
	public int statisticId;
	public String productKey;
	public String accessKey;

	public CommerceConfig(Context context) {
		context.getApplicationContext();

		// Unwrap to the innermost base context
		for (; context instanceof ContextWrapper; context = ((ContextWrapper) context).getBaseContext()) {
			Context bo = ((ContextWrapper) context).getBaseContext();
			if (bo == null) {
				break;
			}
		}

		this.resourceReader = new ResourceReader(context);
		int state = UserTracker.DEFAULT_VALUE;
		Request2.KeyValue header = UserTracker.InstanceHolder.instance.getInitParam().header;

		// Key and value fall back independently. A header holding only a key still takes the
		// access key from resources, and a whitespace-only value counts as blank.
		if (header == null || ProcessUtils.isBlank(header.key)) {
			this.productKey = this.resourceReader.getStringByName("cfg_commerce_ad_request_product_key");
		} else {
			this.productKey = header.key;
		}
		if (header == null || ProcessUtils.isBlank(header.value)) {
			this.accessKey = this.resourceReader.getStringByName("cfg_commerce_ad_request_access_key");
		} else {
			this.accessKey = header.value;
		}

		ResourceReader resourceReader = this.resourceReader;
		// getIdentifier returns 0 for an unknown name, and getInteger(0) then throws, so a missing
		// integer resource makes the constructor fail.
		int id = resourceReader.resources.getIdentifier("cfg_commerce_funid_45", "integer", resourceReader.packageName);
		this.funId = resourceReader.resources.getInteger(id);
		ResourceReader statistic_id = this.resourceReader;
		int value = statistic_id.resources.getIdentifier("cfg_commerce_statistic_id_105", "integer", statistic_id.packageName);
		this.statisticId = statistic_id.resources.getInteger(value);

		// customdomain
		Uri customdomain;
		// Any failure here, including a missing string resource, leaves customDomain null. getHost
		// and getScheme then return null and hasVersionHost is false.
		try {
			ResourceReader resourceReader2 = this.resourceReader;
			String customstring = resourceReader2.getStringByName("cfg_commerce_custom_domain");
			customdomain = Uri.parse(customstring);
		} catch (Throwable e) {
			customdomain = null;
		}
		this.customDomain = customdomain;
		String host = this.getHost();
		this.hasVersionHost = host != null ? Pattern.matches("^\\d+(\\.\\d+)+", host) : false;

		Uri customD = this.customDomain;
		if (customD != null) {
			customD.toString();
		}
	}

	/**
	 * Only the first caller's context is used. Later calls ignore their argument and return the
	 * cached instance.
	 */
	public static CommerceConfig getInstance(Context context) {
		if (CommerceConfig.instance == null) {
			synchronized (CommerceConfig.class) {
				if (CommerceConfig.instance == null) {
					CommerceConfig.instance = new CommerceConfig(context);
				}
			}
		}
		return CommerceConfig.instance;
	}

	public String getHost() {
		return customDomain != null ? this.customDomain.getHost() : null;
	}

	public String getScheme() {
		return customDomain != null ? this.customDomain.getScheme() : null;
	}

	public boolean hasValidDomain() {
		String urlScheme = getScheme();
		String urlHost = getHost();
		return !TextUtils.isEmpty(urlScheme) && !TextUtils.isEmpty(urlHost);
	}
}
