package app.ads.params;

import android.content.Context;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;

/**
 * The install parameters the ad SDK is started with (AdManager2.init), which it keeps in the prefs
 * "adsdk_client_params"; {@link #load} reads them back.
 */
public class InstallInfo {
	public String userFrom;
	public String teldeVex;
	public long installTime;
	public boolean isUpgrade;
	public String campaignId;
	public String campaignName;

	/** The install parameters AdManager2.init stored last (empty values before the first init). */
	public static InstallInfo load(Context context) {
		MultiprocessSharedPreferences prefs = new MultiprocessSharedPreferences(context, "adsdk_client_params", 0);
		InstallInfo info = new InstallInfo();
		info.userFrom = prefs.getString("user_from", "");
		info.teldeVex = prefs.getString("teldeVex", "");
		info.installTime = prefs.getLong("installTime", 0L);
		info.isUpgrade = prefs.getBoolean("isUpgrade", false);
		info.campaignId = prefs.getString("campaign_id", "");
		info.campaignName = prefs.getString("campaign_name", "");
		return info;
	}
}
