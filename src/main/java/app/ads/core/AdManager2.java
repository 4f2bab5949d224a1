/*
 * Holds one process-wide Product and gates ad display using per-module show time and count kept in
 * multiprocess preferences. The static init method sets up the process: it sets cache paths,
 * compares install attribution with the previous run and caches it, fills and initializes the
 * Product, records screen size, and creates several lazily built singletons. It then starts the
 * shield task and schedules MoPub dilute alarms. Both canShowAd and isSpecialChannel go through
 * getInstance, so whichever call comes first creates the shared instance. init writes the Product
 * fields before calling product.init so that init sees them.
 */
package app.ads.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;
import com.cs.bd.product.Product;
import com.mopub.network.ImpressionData;
import com.mopub.network.ImpressionListener;
import com.mopub.network.ImpressionsEmitter;

import app.ads.AdSdkPaths;
import app.ads.DebugReporter;
import app.abtest.AbTestManager;
import d.m.a.b.model.AdItemHolder;
import app.ads.params.InstallInfo;
import shield.core.ShieldManager;
import shield.state.ShieldController;
import shield.state.CountryCache;
import app.ads.util.reflect.ClassUtils;
import app.commerce.util.DebugMode;
import app.device.info.ProcessUtils;
import app.commerce.util.io.prefs.PrefsLock;
import app.mopub.app.AppDiluteFactory;
import app.mopub.app.AppDiluteManager;
import app.mopub.app.DefaultDiluteConfig;
import app.mopub.app.DiluteConfig;
import app.mopub.app.MopubAppController;
import app.mopub.app.MopubSwitchChecker;
import app.mopub.dilute.MopubDiluteManager;
import app.mopub.prefs.MopubPrefs;
import app.mopub.util.ParseUtils;
import app.startup.StartupTracker;
import app.statistics.StatisticsConfig;
import app.util.DateUtils;
import app.util.DisplayUtils;
import common.util.AlarmUtils;
import support.init.ContextInitializer;

import java.io.File;

/**
 * 广告管理中心 (广告聚合业务封装)
 */
public class AdManager2 {
	/**
	 * The Product is built from the context as passed, not the application context.
	 */
	public AdManager2(Context context) {
		Context mContext = context.getApplicationContext();
		product = new Product(context);
	}

	/**
	 * 检查广告展示间隔和每日展示上限，不满足时通过回调返回原因
	 */
	public static boolean canShowAd(AdManager2 manager, Context context, BaseModuleDataItemBean bean,
									AdEventCallback callback) {
		Object lock = PrefsLock.lock;
		boolean canShow = false;
		// Keys carry the module id, so each module has its own last-show time and daily count.
		// This method only reads them and never updates either value.
		MultiprocessSharedPreferences preferences = new MultiprocessSharedPreferences(context, "adsdk_ad_control", 0);
		String timeKey = "ad_daily_show_time_" + bean.getModuleId();
		String countKey = "ad_daily_show_count_" + bean.getModuleId();
		long lastShowTime = preferences.getLong(timeKey, 0L);
		// An interval of 0 or less turns this check off. With interval 60000 and the last show
		// 30000 ms ago, onBlocked(25) fires and false is returned. A never-shown module has
		// lastShowTime 0, so the difference is huge and the check passes.
		if (bean.getAdInterval() > 0L && System.currentTimeMillis() - lastShowTime < bean.getAdInterval()) {
			bean.getModuleId();
			bean.getAdInterval();
			System.currentTimeMillis();
			callback.onBlocked(25);
		} else {
			// The stored count is only consulted when the last show was on the same day as now. A
			// show from yesterday therefore acts as a reset. With limit 3 and a stored count of 3
			// today, onBlocked(24) fires and false is returned.
			if (bean.getDailyLimit() > 0 && DateUtils.isSameDay(lastShowTime, System.currentTimeMillis())) {
				int showCount = preferences.getInt(countKey, 0);
				bean.getModuleId();
				if (showCount >= bean.getDailyLimit()) {
					bean.getModuleId();
					bean.getDailyLimit();
					callback.onBlocked(24);
					return canShow;
				}
			}
			// Reached when the interval has elapsed and the daily cap is either unset, belongs to
			// an earlier day or is not yet reached.
			canShow = true;
		}
		return canShow;
	}

	/**
	 * Returns true only when a Product exists, forbidReturnChannel is false and productId is one
	 * of six fixed ids. Calling it creates the singleton if none exists yet.
	 */
	public static boolean isSpecialChannel(Context context) {
		AdManager2 manager = AdManager2.getInstance(context);
		Product product = manager.product;

		boolean isSpecial = false;
		if (product != null) {
			String productId = product.productId;
			// 屏蔽特定渠道
			boolean isForbidChannel = product.forbidReturnChannel;
			if (!isForbidChannel && !TextUtils.isEmpty(productId)) {
				if ("4".equals(productId) || "9".equals(productId) || "31".equals(productId) || "39".equals(productId)
						|| "90".equals(productId) || "53".equals(productId)) {
					isSpecial = true;
				}
			}
		}
		return isSpecial;
	}

	public interface AdListener {
	}

	/**
	 * canShowAd uses only onBlocked, with reason 25 for the interval and 24 for the daily cap.
	 */
	public interface AdEventCallback {
		void onLoaded(Object item);
		void onClicked(Object item);
		void onFailed(Object item);

		void onShown(BaseModuleDataItemBean item);
		void onBlocked(int reason);
		
		void onResult(boolean success, AdItemHolder item);
	}

	/**
	 * volatile lets the double-checked locking in getInstance publish a fully constructed instance
	 * to other threads.
	 */
	public static volatile AdManager2 instance;
	public Product product;

	/**
	 * Only the first caller's context is used; contexts passed later are ignored.
	 */
	public static AdManager2 getInstance(Context context) {
		if (instance == null) {
			synchronized (AdManager2.class) {
				if (instance == null) {
					instance = new AdManager2(context);
				}
			}
		}
		return instance;
	}

	/**
	 * "-1" stands for a missing Product; init checks for it to skip change detection.
	 */
	public String getProductId() {
		if (product == null) {
			return "-1";
		}
		return product.productId;
	}

	public String getChannelTag() {
		if (product == null) {
			return "1";
		}
		return product.channel + "";
	}

	public static void init(Context context, String platform, String teldeVex, String campaignId,
							String campaignName, InstallInfo installInfo) {
		if (context != null) {
			context = context.getApplicationContext();
		}
		// 初始化缓存路径
		if (TextUtils.isEmpty(AdSdkPaths.obbRootPath)) {
			File obbDir;
			try {
				obbDir = context.getApplicationContext().getObbDir();
			} catch (Throwable e) {
				e.printStackTrace();
				obbDir = null;
			}
			AdSdkPaths.obbRootPath = obbDir != null ? obbDir.getAbsolutePath() : null;
		}
		String rootPath = AdSdkPaths.obbRootPath;
		if (TextUtils.isEmpty(rootPath)) {
			rootPath = AdSdkPaths.defaultRootPath;
		}
		AdSdkPaths.cacheFilePath = rootPath + "/CsAdSdk" + "/advert/cacheFile/";
		AdSdkPaths.debugConfigPath = rootPath + "/CsAdSdk" + "/debug/debug.ini";

		if (installInfo != null) {
			Object lock = PrefsLock.lock;
			MultiprocessSharedPreferences prefs = new MultiprocessSharedPreferences(context, "adsdk_client_params", 0);
			String userFromCache = prefs.getString("user_from", "");
			String teldevexCache = prefs.getString("teldeVex", "");

			AdManager2 instance = getInstance(context);
			String productId = instance.getProductId();
			// The cached values are read before the new ones are written, so the comparison is
			// against the previous run. A change in userFrom or teldeVex counts only when
			// productId is not "-1".
			boolean isChanged = !(userFromCache.equals(installInfo.userFrom)
					&& teldevexCache.equals(installInfo.teldeVex) || productId.equals("-1"));

			// installTime is clamped to at least 1, so a 0 is stored as 1. apply writes
			// asynchronously.
			prefs.edit().putString("teldeVex", installInfo.teldeVex)
					.putLong("installTime", Math.max(1L, installInfo.installTime))
					.putBoolean("isUpgrade", installInfo.isUpgrade).putString("user_from", installInfo.userFrom)
					.putString("campaign_id", installInfo.campaignId).putString("campaign_name", installInfo.campaignName).apply();
			// Attribution changes re-run dilute init with true; the normal path later uses false.
			if (isChanged) {
				MopubDiluteManager.getInstance(context).init(true);
			}
		}

		AdManager2 adManager = getInstance(context);
		Product product = adManager.product;
		product.teldeVex = teldeVex;
		product.campaignId = campaignId;
		product.campaignName = campaignName;
		product.useMode = platform;

		StartupTracker.start();

		if (adManager.product != null) {
			try {
				adManager.product.init(); // 初始化
				// A statisticsId that cannot be parsed becomes -1. Any failure in product init is
				// caught, so setup continues.
				StatisticsConfig.statisticsId = ParseUtils.toInt("" + adManager.product.statisticsId, -1);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}

		ContextInitializer.init(context);

		// 记录屏幕尺寸
		synchronized (DisplayUtils.class) {
			if (context != null && context.getResources() != null) {
				float density = context.getResources().getDisplayMetrics().density;
				WindowManager windowManager = (WindowManager) context.getSystemService("window");
				try {
					Display display = windowManager.getDefaultDisplay();
					DisplayUtils.screenWidth = display.getWidth();
					DisplayUtils.screenHeight = display.getHeight();
					Class<?> displayClass = Class.forName("android.view.Display");
					Point point = new Point();
					displayClass.getMethod("getRealSize", Point.class).invoke(display, point);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				try {
					ViewConfiguration configuration = ViewConfiguration.get(context);
					if (configuration != null) {
						configuration.getScaledTouchSlop();
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
			}
		}

		// These three use a plain null check without a lock. DebugReporter is created only in
		// debug mode.
		if (AdSdkEntry.instance == null) {
			AdSdkEntry.instance = new AdSdkEntry(context);
		}
		if (AdUsageRecorder.instance == null) {
			AdUsageRecorder.instance = new AdUsageRecorder(context);
		}
		if (DebugMode.enabled && DebugReporter.instance == null) {
			DebugReporter.instance = new DebugReporter();
		}

		if (AbTestManager.instance == null) {
			synchronized (AbTestManager.class) {
				if (AbTestManager.instance == null) {
					AbTestManager.instance = new AbTestManager(context);
				}
			}
		}

		// 首次运行时根据是否已有用户标签更新记录写入sefCal
		MultiprocessSharedPreferences shieldPrefs = (MultiprocessSharedPreferences) CountryCache.getPrefs(context);
		// sefCal is written only once per preference store: true when no user-tag update record
		// exists. commit is synchronous.
		if (!shieldPrefs.contains("sefCal")) {
			if (UserTagStore.instance == null) {
				synchronized (UserTagStore.class) {
					if (UserTagStore.instance == null) {
						UserTagStore.instance = new UserTagStore(context);
					}
				}
			}
			boolean hasUserTag = UserTagStore.instance.preferences.contains("ADSDK_USER_TAG_UPDATE");
			shieldPrefs.edit().putBoolean("sefCal", !hasUserTag).commit();
		}

		ShieldManager shieldManager = ShieldManager.getInstance(context);
		Object[] args = new Object[0];
		shieldManager.task.execute(args);

		ShieldController.getInstance(context);
		// 是否为广告进程
		boolean isAdProc = true;
		try {
			String procName = ProcessUtils.getProcessName(context);
			if (procName != null) {
				isAdProc = !procName.endsWith("com.assist.ano.service");
			}
		} catch (Throwable e2) {
			e2.printStackTrace();
		}

		// 只需要判断有没有引入mopub依赖，就可以判断是否需要挖mopub广告
		boolean showMopubAd = false;
		// MoPub support is detected by whether the MoPubView class can be loaded, and the check is
		// skipped in the non-ad process.
		try {
			if (isAdProc) {
				Class.forName("com.mopub.mobileads.MoPubView");
				showMopubAd = true;
			}
		} catch (Throwable e) {
		}
		if (showMopubAd) {
			MopubDiluteManager diluteManager = MopubDiluteManager.getInstance(context);
			long delay = AlarmUtils.getNextCheckTime() - System.currentTimeMillis();
			// Cancelling before scheduling keeps a single alarm 7. It first fires at the next
			// check time and then repeats every 86400000 ms (24 h).
			AlarmUtils.getAlarm(diluteManager.context).cancel(7);
			AlarmUtils.getAlarm(diluteManager.context).schedule(7, delay, 86400000L, true, diluteManager);

			MopubDiluteManager checkManager = MopubDiluteManager.getInstance(context);
			SharedPreferences lastPrefs = MopubPrefs.getInstance(checkManager.context).store.preferences;
			long lastCheckTime;
			if (lastPrefs != null) {
				lastCheckTime = lastPrefs.getLong("ad_sdk_mopub_dilute_last_check_time", -1L);
			} else {
				lastCheckTime = -1L;
			}
			// Alarm 6 is only rescheduled when a check already happened today. A future next-check
			// time is kept as is. For a passed one, say next check at 10:00 and now 11:00, a
			// supplementary check runs 5000 ms later, at most once per day.
			if (lastCheckTime > 0L) {
				long nowTime = System.currentTimeMillis();
				SharedPreferences nextPrefs = MopubPrefs.getInstance(checkManager.context).store.preferences;
				long nextCheckTime;
				if (nextPrefs != null) {
					nextCheckTime = nextPrefs.getLong("ad_sdk_mopub_dilute_next_check_time", -1L);
				} else {
					nextCheckTime = -1L;
				}
				if (nextCheckTime > nowTime && AlarmUtils.isToday(lastCheckTime)) {
					long nextDelay = nextCheckTime - System.currentTimeMillis();
					AlarmUtils.getAlarm(checkManager.context).cancel(6);
					AlarmUtils.getAlarm(checkManager.context).schedule(6, nextDelay, 86400000L, true, checkManager);
				} else if (nextCheckTime > 0L && nextCheckTime < nowTime && AlarmUtils.isToday(lastCheckTime)) {
					SharedPreferences supplyPrefs = MopubPrefs.getInstance(checkManager.context).store.preferences;
					if (!AlarmUtils.isToday(supplyPrefs != null
							? supplyPrefs.getLong("ad_sdk_mopub_supply_dilute_last_check_time", -1L) : -1L)) {
						AlarmUtils.recordSupplyCheckTime(nowTime);
						AlarmUtils.getAlarm(checkManager.context).cancel(6);
						AlarmUtils.getAlarm(checkManager.context).schedule(6, 5000L, 86400000L, true, checkManager);
					}
				}
			}

			// 记录时间戳
			MopubDiluteManager recordManager = MopubDiluteManager.getInstance(context);
			SharedPreferences recordPrefs = MopubPrefs.getInstance(recordManager.context).store.preferences;
			long recordedTime;
			if (recordPrefs != null) {
				recordedTime = recordPrefs.getLong("ad_sdk_mopub_dilute_last_check_time", -1L);
			} else {
				recordedTime = -1L;
			}
			// The last-check time is stored and checkDilute runs immediately only when no check is
			// recorded or the recorded one is from an earlier day, which gives at most one run per
			// day here.
			if (recordedTime <= 0L || !AlarmUtils.isToday(recordedTime)) {
				MopubPrefs mopubPrefs = MopubPrefs.getInstance(recordManager.context);
				long nowTime = System.currentTimeMillis();
				SharedPreferences.Editor editor = mopubPrefs.store.editor;
				if (editor != null) {
					editor.putLong("ad_sdk_mopub_dilute_last_check_time", nowTime);
				}
				mopubPrefs.store.commit();
				recordManager.checkDilute();
			}

			// 初始化逻辑
			MopubDiluteManager controller = MopubDiluteManager
					.getInstance(context);
			controller.init(false);

			// The switch checker is created once with double-checked locking and then checked with
			// false.
			if (MopubSwitchChecker.instance == null) {
				synchronized (MopubSwitchChecker.class) {
					if (MopubSwitchChecker.instance == null) {
						MopubSwitchChecker.instance = new MopubSwitchChecker(controller.context);
					}
				}
			}
			MopubSwitchChecker.instance.check(false);
		}

		AlarmUtils.prepare(context);

		// 初始化Mopub参数配置相关
		final AppDiluteManager mopubHelper = AppDiluteFactory.get(context);
		boolean needShowMopub = false;
		try {
			Class.forName("com.mopub.mobileads.MoPubView");
			needShowMopub = true;
		} catch (Throwable e) {
		}
		if (needShowMopub) {
			long delay = AlarmUtils.getNextCheckTime() - System.currentTimeMillis();
			AlarmUtils.getAlarm(mopubHelper.context).cancel(10);
			AlarmUtils.getAlarm(mopubHelper.context).schedule(10, delay, 86400000L, true, mopubHelper);

			long dilutedDay = MopubPrefs
					.getInstance(((DefaultDiluteConfig) mopubHelper.config).context).appPreferences
					.getLong("ad_sdk_app_mopub_dilute_last_check_time", -1L);
			if (dilutedDay > 0) {
				long nowTime = System.currentTimeMillis();
				long nextDilutedDay = MopubPrefs
						.getInstance(((DefaultDiluteConfig) mopubHelper.config).context).appPreferences
						.getLong("ad_sdk_app_mopub_dilute_next_check_time", -1L);
				if (nextDilutedDay > nowTime && AlarmUtils.isToday(dilutedDay)) {
					long nextDelay = nextDilutedDay - System.currentTimeMillis();
					AlarmUtils.getAlarm(mopubHelper.context).cancel(11);
					AlarmUtils.getAlarm(mopubHelper.context).schedule(11, nextDelay, 86400000L, true, mopubHelper);
				} else if (nextDilutedDay > 0 && nextDilutedDay < nowTime && AlarmUtils.isToday(dilutedDay)
						&& !AlarmUtils.isToday(MopubPrefs
						.getInstance(((DefaultDiluteConfig) mopubHelper.config).context).appPreferences
						.getLong("ad_sdk_app_mopub_supply_dilute_last_check_time", -1L))) {
					AlarmUtils.recordSupplyCheckTime(nowTime);
					AlarmUtils.getAlarm(mopubHelper.context).cancel(11);
					AlarmUtils.getAlarm(mopubHelper.context).schedule(11, 5000L, 86400000L, true, mopubHelper);
				}
			}

			// 记录时间戳
			long lastDilutedDay = MopubPrefs
					.getInstance(((DefaultDiluteConfig) mopubHelper.config).context).appPreferences
					.getLong("ad_sdk_app_mopub_dilute_last_check_time", -1L);
			// The timestamp is committed before checkDilute runs, so a repeated init on the same
			// day skips the check.
			if ((lastDilutedDay <= 0) || !AlarmUtils.isToday(lastDilutedDay)) {
				DiluteConfig config = mopubHelper.config;
				long nowTime = System.currentTimeMillis();
				SharedPreferences.Editor editor = MopubPrefs
						.getInstance(((DefaultDiluteConfig) config).context).appPreferences.edit();
				editor.putLong("ad_sdk_app_mopub_dilute_last_check_time", nowTime);
				editor.commit();
				mopubHelper.checkDilute();
			}
		}

		MopubDiluteManager.getInstance(context).startDailyCheckTimer();
		MopubAppController.getInstance(context).check(false);

		// The listener is added only when the emitter class exists, which keeps this working
		// without the MoPub dependency.
		if (ClassUtils.isClassExist("com.mopub.network.ImpressionsEmitter")) {
			ImpressionsEmitter.addListener(new ImpressionListener() {
				
				@Override
				public void onImpression(String adUnitId, ImpressionData impressionData) {
				}
			});
		}
	}

}
