/*
 * Keeps the last known country state so that ShieldController can tell when the SIM country,
 * locale country, VPN state or SIM presence changed. The state is loaded from the shared
 * multiprocess preferences at construction. CountryState is the value compared in that check, and
 * TimeRecord carries the stored server times that countDays uses. getPrefs gives every reader and
 * writer the same preference file.
 */
package shield.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;
import lib.commerce.sdk.base.utils.config.global.AdSdkConfig;

import java.util.Objects;

/**
 * <br>类描述: 请求策略：
 * <br>当国家码或者VPN发生变化 立刻发送一次请求，并且更新缓存信息
 * <br>多进程部分使用SharedPreferences来做同步处理
 */
public class CountryCache {
	public CountryState state;

	public CountryCache(Context context) {
		MultiprocessSharedPreferences prefs = (MultiprocessSharedPreferences) getPrefs(context);

		// These keys must match the ones requestShield writes, or every start would look like a
		// change; missing values read as null and false.
		String simCountry = prefs.delegate.getString("simc", null);
		String localCountry = prefs.delegate.getString("localc", null);
		boolean hasvpn = prefs.delegate.getBoolean("", false);
		boolean hasSim = prefs.delegate.getBoolean("hasSim", false);

		state = new CountryState(simCountry, localCountry, hasvpn, hasSim);
	}

	/**
	 * Inputs for countDays: current server time, first server time, whether a start value is
	 * known, and whether a server time was ever saved.
	 */
	public static class TimeRecord {

		public final long currentTime;
		public final long startTime;
		public final boolean hasStart;
		/** 是否获取过timeStamp */
		public final boolean hasTimeStamp;

		public TimeRecord(long currentTime, long startTime, boolean hasStart, boolean hasTimeStamp) {
			this.currentTime = currentTime;
			this.startTime = startTime;
			this.hasStart = hasStart;
			this.hasTimeStamp = hasTimeStamp;
		}

	}

	public static class CountryState {
		public final String simCountry;
		public final String localCountry;
		public final boolean vpnConnected;
		public final boolean hasSim;
		/**
		 * Left out of equals and clone; requestShield sets it on a fresh copy to force a request
		 * after a change.
		 */
		public boolean forceRefresh;

		public CountryState(String simCountry, String localCountry, boolean vpnConnected, boolean hasSim) {
			this.simCountry = simCountry;
			this.localCountry = localCountry;
			this.vpnConnected = vpnConnected;
			this.hasSim = hasSim;
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			return new CountryState(simCountry, localCountry, vpnConnected, hasSim);
		}

		@Override
		public boolean equals(Object o) {
			// States match when both country strings are equal (null-safe) and both flags match;
			// forceRefresh is ignored.
			CountryState s = (CountryState) o;
			if (Objects.equals(simCountry, s.simCountry) && Objects.equals(localCountry, s.localCountry)) {
				if (hasSim == s.hasSim && vpnConnected == s.vpnConnected) {
					return true;
				}
			}

			return false;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("mSIMCountry=");
			builder.append(simCountry);
			builder.append(" ");
			builder.append("mLocalCountry=");
			builder.append(localCountry);
			builder.append(" ");
			builder.append("mVpnConnected=");
			builder.append(vpnConnected);
			builder.append(" ");
			builder.append("mHasSIM=");
			builder.append(hasSim);
			return builder.toString();
		}

	}

	public static SharedPreferences getPrefs(Context context) {
		// 读取全局配置
		Object config = AdSdkConfig.instance;
		return new MultiprocessSharedPreferences(context, "", Context.MODE_PRIVATE);
	}
}
