/*
 * Obtains the WebView user agent by trying three routes in turn, then stores any non-null result
 * in ProcessUtils.processName and in shared preferences under "userAgent". When no route yields
 * text, it builds a fallback string from the OS release, language, country, model and build ID.
 * The callback receives the result in every case.
 */
package app.device.info;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.alliance.usage.CommonUtils;

import java.lang.reflect.Constructor;
import java.util.Locale;

public final class UserAgentLoader implements Runnable {
	public final Context context;
	public final ProcessUtils.UserAgentCallback callback;

	public UserAgentLoader(Context context, ProcessUtils.UserAgentCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public final void run() {
		String background = null;
		Context context = this.context;
		ProcessUtils.UserAgentCallback callback = this.callback;
		try {
			// First route builds WebSettings through its non-public (Context, WebView) constructor
			// by reflection. Any failure, including that constructor being absent, drops to the
			// next route.
			final Constructor<WebSettings> constructor = WebSettings.class.getDeclaredConstructor(Context.class, WebView.class);
			constructor.setAccessible(true);
			try {
				WebSettings settings = constructor.newInstance(context, null);
				settings.getUserAgentString();
				background = settings.getUserAgentString();
			} finally {
				// Resets accessibility even when newInstance throws.
				constructor.setAccessible(false);
			}
		} catch (Throwable ignored) {
			try {
				// Second route creates a real WebView and destroys it after reading its settings.
				WebView webView = new WebView(context);
				background = webView.getSettings().getUserAgentString();
				webView.destroy();
			} catch (Throwable ignored1) {
				try {
					background = WebSettings.getDefaultUserAgent(context);
				} catch (Throwable ignored2) {
					background = null;
				}
			}
		}
		ProcessUtils.processName = background;

		// An empty string is still saved here, yet it also triggers the built fallback below,
		// which itself is never saved.
		if (ProcessUtils.processName != null) {
			SharedPreferences buy = CommonUtils.getPrineRelPrefs();
			buy.edit().putString("userAgent", ProcessUtils.processName).apply();
		}
		if (TextUtils.isEmpty(background)) {
			StringBuffer mua = new StringBuffer();
			String os = Build.VERSION.RELEASE;
			if (os.length() > 0) {
				mua.append(os);
			} else {
				mua.append("1.0");
			}
			mua.append("; ");
			String lang = context.getResources().getConfiguration().locale.getLanguage();
			if (lang != null) {
				lang = lang.toLowerCase();
				if ("en_us".equals(lang)) {
					lang = "en";
				}
				mua.append(lang.toLowerCase());
				String country;
				try {
					TelephonyManager telephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					if (telephonyMgr != null) {
						country = telephonyMgr.getSimCountryIso().toUpperCase();
					} else {
						country = null;
					}
				} catch (Throwable ignored) {
					ignored.printStackTrace();
					country = null;
				}
				// Country falls back from the SIM ISO code to the default locale's country, then
				// to "ZZ". With no SIM and a British locale, "-gb" is appended.
				if (TextUtils.isEmpty(country)) {
					country = Locale.getDefault().getCountry().toUpperCase();
				}
				if (TextUtils.isEmpty(country)) {
					country = "ZZ";
				}
				if (country == null) {
					country = "error";
				}
				mua.append("-").append(country.toLowerCase());
			} else {
				mua.append("en");
			}

			// Model is added only on release builds, whose codename is "REL".
			if ("REL".equals(Build.VERSION.CODENAME)) {
				String model = Build.MODEL;
				if (model.length() > 0) {
					mua.append("; ").append(model);
				}
			}

			String buildID = Build.ID;
			if (buildID.length() > 0) {
				mua.append(" Build/").append(buildID);
			}
			// With release "13", language "en", country "us", model "M1" and build "B1", the
			// placeholder becomes "13; en-us; M1 Build/B1".
			background = String.format("Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 Mobile Safari/533.1", mua);
		}
		// Runs on whatever thread executes run.
		callback.onUserAgent(background);
	}
}
