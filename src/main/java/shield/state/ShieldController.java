/*
 * Decides when to ask the server whether ads are shielded, and stores the answer. getInstance
 * builds one controller and runs init. In the package's main process only, init loads the last
 * request time and the country cache, schedules an hourly alarm, and registers for network changes
 * six seconds later; both routes call requestShield. requestShield sends only after a
 * country-state change or after eight hours. It builds the header and encrypted validator on the
 * AppExecutor handler and hands the request on. ShieldRequest then calls applyResponse, which
 * saves and broadcasts the result, and countDays turns the stored server times into a day count.
 */
package shield.state;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.cs.bd.ad.http.decrypt.Des;
import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;
import com.cs.bd.product.Product;
import lib.commerce.http.client.request.NetRequest;
import app.ads.core.AdManager2;
import d.m.a.b.net.ShieldManager;
import d.m.a.b.net.ResponseParser;
import d.m.a.b.net.ShieldUrlProvider;
import d.m.a.b.net.UserAgentBuilder;
import d.m.a.b.net.codec.Base64Decoder;
import app.debug.DebugConfig;
import lib.commerce.sdk.base.utils.DeviceUtils;
import lib.commerce.sdk.base.utils.thread.AppExecutor;
import lib.commerce.sdk.common.util.NetworkUtils;
import lib.commerce.sdk.stat.StatLogger;
import lib.commerce.sdk.tools.AppUtils;
import app.device.DeviceIdReader;
import lib.commerce.sdk.tools.RootChecker;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告屏蔽请求中心 <br>
 * 类描述: 请求策略： <br>
 * <br>
 * 1.app启动时注册定时器,每隔一个小时检查一次，距上次请求超过8小时则请求服务器<br>
 * 2.当国家码或者VPN发生变化 立刻发送一次请求，并且更新缓存信息 <br>
 */
public class ShieldController implements NetChangeListener.NetChangeCallback, ShieldRequest.ShieldResultCallback {

	/**
	 * Set only by init in the main process; requestShield reads it directly, so init must have run
	 * first.
	 */
	public CountryCache cache;

	private Context getContext() {
		return appContext;
	}

	public String testFilePath;
	public Context appContext;
	public NetChangeListener netListener;
	/** 降频请求时间缓存 */
	public long lastRequestTime;

	public static ShieldController instance;

	public ShieldController(Context context) {
		this.appContext = context.getApplicationContext();
	}

	/**
	 * Double-checked singleton; init runs once, inside the lock, on the first call, and the
	 * context is only used then.
	 */
	public static ShieldController getInstance(Context context) {
		if (instance == null) {
			synchronized (ShieldController.class) {
				if (instance == null) {
					instance = new ShieldController(context);
					instance.init();
				}
			}
		}
		return instance;
	}

  /**
	 * 获取第几天
	 */
	public int countDays(final long fallbackTime) {
    boolean testFalg = false;
    // In debug mode, if a file exists under external storage, the record is built from the local
    // clock and the passed fallback time instead; any error during the check keeps the normal
    // path.
    if (DebugConfig.debugMode) {
      // 调试时存在该文件则使用传入的时间
      try {
        if (TextUtils.isEmpty(testFilePath)) {
          String separator = File.separator;
          testFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "devhelper" + separator
              + "csTestCdays.time";
        }
        testFalg = new File(testFilePath).exists();
      } catch (Throwable e) {
      }
    }
    CountryCache.TimeRecord timeRecord;
    if (testFalg) {
      timeRecord = new CountryCache.TimeRecord(System.currentTimeMillis(), fallbackTime, false, false);
    } else {
      // Reads the last server time ("timeStamp") and the first server time ("isTimeStamp"), both
      // written by applyResponse, plus a start flag that defaults to true; missing times read as
      // 0.
      MultiprocessSharedPreferences prefs = (MultiprocessSharedPreferences) CountryCache.getPrefs(getContext());
      boolean hasTimeStamp = prefs.delegate.contains("timeStamp");
      long timeStamp = prefs.delegate.getLong("timeStamp", 0L);
      long startTime = prefs.delegate.getLong("isTimeStamp", 0L);
      boolean hasStart = prefs.delegate.getBoolean("", true);
      timeRecord = new CountryCache.TimeRecord(timeStamp, startTime, hasStart, hasTimeStamp);
    }

    long startTime = 0; // 开始时间
    // With no start record, the fallback time is moved from the device's raw zone offset to
    // Asia/Shanghai's; on a UTC device, 1000 becomes 28,801,000.
    if (timeRecord.hasStart) {
      startTime = timeRecord.startTime;
    } else {
      TimeZone device = TimeZone.getDefault();
      TimeZone GMT8 = TimeZone.getTimeZone("Asia/Shanghai");
      startTime = fallbackTime - device.getRawOffset() + GMT8.getRawOffset();
    }
    long currentTime = timeRecord.currentTime;
    // With no start record and no stored server time, the local clock stands in for the current
    // time.
    if (!timeRecord.hasStart && 0 == currentTime) {
      currentTime = System.currentTimeMillis();
    }
    // Whole days elapsed plus one: 36 hours gives 1 + 1 = 2. Integer division truncates toward
    // zero, so -30 hours gives -1 + 1 = 0, which max lifts to 1; both times being 0 also gives 1.
    int cDays = (int) ((currentTime - startTime) / (24 * 60 * 60 * 1000)) + 1;
    cDays = Math.max(cDays, 1);

    printCountryCache(cDays, currentTime, startTime, timeRecord);

    return cDays;
  }

  private void printCountryCache(int cDays, long nowtime, long starttime, CountryCache.TimeRecord record) {
    String isCDay = String.valueOf(cDays);
    // Sent as 0 when a server time was stored and 1 when not.
    long timeStamp = record.hasTimeStamp ? 0 : 1;
    String current = String.valueOf(nowtime);
    String start = String.valueOf(starttime);
    String type = "";
    // Type is "1" with no start record, "2" with one but a zero current time and no stored server
    // time, and "0" otherwise.
    if (record.hasStart) {
      if (0 == nowtime && 1 == timeStamp) {
        type = "2";
      } else {
        type = "0";
      }
    } else {
      type = "1";
    }

    StatLogger.logEvent(appContext, "cdays_caculate", isCDay, timeStamp, start, current, type);
  }

	/**
	 * Does its work only when the current process name equals the package name; in other processes
	 * the cache and listener stay null, and no alarm or registration is set up.
	 */
	public final void init() {
    final Context context = getContext();
    String packageName = context.getApplicationContext().getPackageName();
    // 只在主进程中运行
    String processName;
    // The process name is found once by matching this pid in the running processes, then cached in
    // NetworkUtils.processName; a null list gives an empty name, and no match leaves the name
    // unequal to the package.
    if (TextUtils.isEmpty(NetworkUtils.processName)) {
      int myPid = Process.myPid();
      List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) context.getApplicationContext()
          .getSystemService("activity")).getRunningAppProcesses();
      if (processes == null) {
        processName = "";
      } else {
        for (ActivityManager.RunningAppProcessInfo info : processes) {
          if (info.pid == myPid) {
            NetworkUtils.processName = info.processName;
            break;
          }
        }
        processName = NetworkUtils.processName;
      }
    } else {
      processName = NetworkUtils.processName;
    }
    if (packageName.equals(processName)) {
      MultiprocessSharedPreferences prefs = (MultiprocessSharedPreferences) CountryCache.getPrefs(getContext());
      // Restores the last request time so the eight-hour window lasts across restarts.
      lastRequestTime = prefs.delegate.getLong("reqTime", 0L);

      cache = new CountryCache(getContext());
      netListener = new NetChangeListener();
      netListener.controller = this;
      NetMonitorRegistrar registrar = new NetMonitorRegistrar(netListener, context);

      long lastReqTime = ((MultiprocessSharedPreferences) CountryCache.getPrefs(context)).delegate.getLong("reqTime", 0L);
      long tiemDiff = 3600 * 1000L;
      // The first alarm fires one hour after the last request, or at once: a request 20 minutes
      // ago gives a 40-minute delay, and an unset 0 gives a negative value clamped to 0.
      long initDelay = Math.max(lastReqTime + tiemDiff - System.currentTimeMillis(), 0L);
      // Id 3 is the id NetChangeListener.onAlarm checks; the alarm repeats every hour.
      NetworkUtils.getAlarm(context).schedule(3, initDelay, tiemDiff, true, netListener);
      // Registration for network changes waits six seconds on the executor's handler.
      AppExecutor.getInstance().handler.postDelayed(registrar, 6000L);
    }
	}

  /**
   * A null or unsuccessful response changes nothing, so the eight-hour window still counts from
   * the last success and the next alarm or network event retries.
   */
  public void applyResponse(ShieldRequest.ShieldResponse response) {
    if (response != null && response.isSuccess()) {
      Context context = getContext();
      boolean shielded = response.shielded;
      MultiprocessSharedPreferences prefs = (MultiprocessSharedPreferences) CountryCache.getPrefs(context);
      // "noad" is written only when its value changes, while the broadcast goes out on every
      // success, limited to this app's package.
      if (prefs.delegate.getBoolean("noad", false) != shielded) {
        prefs.edit().putBoolean("noad", shielded).commit();
      }
      Intent intent = new Intent("");
      intent.putExtra("isNoad", shielded);
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
      // lastRequestTime uses the local clock, while "timeStamp" stores the server's currentTime;
      // both are committed in one edit.
      lastRequestTime = System.currentTimeMillis();
      long currentTime = response.currentTime;
      MultiprocessSharedPreferences timePrefs = (MultiprocessSharedPreferences) CountryCache.getPrefs(getContext());
      SharedPreferences.Editor editor = timePrefs.edit().putLong("timeStamp", currentTime).putLong("reqTime", lastRequestTime);
      // A stored value below 1 counts as unset, so "isTimeStamp" takes the first successful
      // response's server time and then stays fixed as the countDays start.
      if (timePrefs.delegate.getLong("isTimeStamp", 0L) < 1L) {
        editor.putLong("isTimeStamp", currentTime);
      }
      editor.commit();
    }
  }

  /**
	 * 请求广告屏蔽状态 请求策略： 国家码或者VPN改变时立即请求一次，
	 * 否则距上次请求超过8小时才请求
	 */
	public void requestShield() {
    // Builds the live state from the SIM country, the upper-cased locale country, SIM presence (a
    // non-empty SIM country) and VPN status.
    Context context = getContext();
    String simCountry = DeviceIdReader.getSimCountry(context);
    String localCountry = Locale.getDefault().getCountry().toUpperCase();
    boolean hasSim = !TextUtils.isEmpty(simCountry);
    boolean vpnConnected = NetworkUtils.isVpnConnected();
    CountryCache.CountryState countryState = new CountryCache.CountryState(simCountry, localCountry, vpnConnected, hasSim);
    // On a change, the new state is cached and saved under the keys CountryCache reads;
    // forceRefresh is set on a copy, so the cached object keeps false.
    if (!cache.state.equals(countryState)) {
      countryState.toString();
      cache.state = countryState;
      CountryCache.getPrefs(context).edit().putString("simc", countryState.simCountry)
          .putString("localc", countryState.localCountry).putBoolean("", countryState.vpnConnected)
          .putBoolean("hasSim", countryState.hasSim).commit();
      countryState = new CountryCache.CountryState(countryState.simCountry, countryState.localCountry,
          countryState.vpnConnected, countryState.hasSim);
      countryState.forceRefresh = true;
    }
    boolean countryChanged = countryState.forceRefresh;

		// With no change, a request is sent only when more than 28,800,000 ms (8 hours) lie
		// between now and the last success; because of the absolute value, a clock moved back that
		// far also counts.
		if (!countryChanged) {
			// 没有改变的话判断间隔是否超过8小时
        countryChanged = Math.abs(System.currentTimeMillis() - lastRequestTime) > 8 * 60 * 60 * 1000L;
			 
		}

		if (!countryChanged) {
		    return;
        }

		// The state is captured for the validator because the request is built later on the
		// handler thread.
		final CountryCache.CountryState snapshot = countryState;
		AppExecutor.getInstance().handler.post(new Runnable() {
			@Override
			public void run() {
				Context ctx = getContext();
				ShieldRequest request = new ShieldRequest(ctx, ShieldController.this);
				if (request.listener == null) {
					return;
				}
				// With no network, it logs result "2" and passes null to applyResponse, which
				// stores nothing.
				if (!NetworkUtils.isNetworkAvailable(ctx)) {
					StatLogger.logResult(request.context, "2", 0L);
					((ShieldController) request.listener).applyResponse(null);
					return;
				}
				HashMap<String, String> params = new HashMap<>();
				Context requestContext = request.context;
				JSONObject header = new JSONObject();
				// A JSONException skips the rest of this block but the request still proceeds; a
				// missing product falls back to fixed channel, code and adid values.
				if (requestContext != null) {
					try {
						AdManager2 adManager = AdManager2.getInstance(requestContext);
						Product product = adManager.product;
						header.put("channel", product == null ? "200" : product.channel);
						header.put("vcode", AppUtils.getVersionCode(requestContext, requestContext.getPackageName()));
						String packageName = requestContext.getPackageName();
						String versionName = "";
						if (packageName != null) {
							try {
								versionName = requestContext.getPackageManager().getPackageInfo(packageName, 1024).versionName;
							} catch (Exception e) {
							}
						}
						header.put("vname", versionName);
						header.put("country", NetworkUtils.normalizeCountry(DeviceIdReader.getCountry(requestContext)));
						header.put("lang", NetworkUtils.normalizeLanguage(DeviceIdReader.getLanguage()));
						String decodedKey = Base64Decoder.decodeBase64("");
						product = adManager.product;
						header.put(decodedKey, product == null ? "1" : product.code);
						header.put("", NetworkUtils.asString(DeviceIdReader.getDeviceId(requestContext)));
						header.put("", Build.VERSION.RELEASE);
						header.put("sdk", Build.VERSION.SDK_INT);
						header.put("net", NetworkUtils.getNetworkType(requestContext));
						header.put("hasmarket", AppUtils.isAppInstalled(requestContext, "com.android.vending") ? 1 : 0);
						DisplayMetrics metrics = new DisplayMetrics();
						WindowManager windowManager = (WindowManager) requestContext.getSystemService("window");
						Display display;
						if (windowManager != null) {
							display = windowManager.getDefaultDisplay();
						} else {
							display = null;
						}
						// Without a display the metrics keep their zero defaults, so dpi is sent
						// as "0".
						if (display != null) {
							display.getMetrics(metrics);
						}
						header.put("dpi", String.valueOf(metrics.densityDpi));
						header.put("resolution", DeviceIdReader.getResolution(requestContext));
						product = adManager.product;
						header.put("adid", product == null ? "123456789" : product.adid);
						header.put("", UserAgentBuilder.buildUserAgent(requestContext));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// These fields are added even when requestContext is null.
				try {
					header.put("", request.getCommerceId());
					header.put("pversion", 20);
					header.put("hasroot", RootChecker.isRooted() ? 1 : 0);
					header.put("istablet", DeviceUtils.isTablet(request.context) ? 1 : 0);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				NetRequest netRequest = null;
				// Builds the request only when the header's integer at the checked key is at least
				// 1; otherwise, or if building throws, netRequest stays null and
				// applyResponse(null) runs.
				if (header.optInt("", -1) >= 1) {
					Des des = Des.getInstance(Des.Which.Avoid, request.context);
					JSONObject validator = new JSONObject();
					try {
						validator.put("simCountry", snapshot.simCountry);
						validator.put("localCountry", snapshot.localCountry);
						validator.put("", snapshot.vpnConnected ? 1 : 0);
						validator.put("isSim", snapshot.hasSim ? 1 : 0);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					String validatorString = NetworkUtils.asString(validator);
					params.put("phead", NetworkUtils.asString(header));
					// The header goes as plain JSON in "phead", and the captured country state is
					// encrypted with the Des instance chosen as Avoid.
					params.put("shieldValidator", des.encrypt(validatorString));
					if (DebugConfig.debugMode) {
						ShieldUrlProvider.getShieldUrl(request.context);
						params.toString();
					}
					try {
						// Sets ShieldRequest as listener, a 15-second timeout and priority 10;
						// responses are decoded by a ResponseParser that uses the same Des
						// instance.
						netRequest = new NetRequest(ShieldUrlProvider.getShieldUrl(request.context), null, request);
						netRequest.params = params;
						netRequest.requestType = 1;
						netRequest.timeout = 15000;
						netRequest.setPriority(10);
						ResponseParser decoder = new ResponseParser(false);
						decoder.mDecoder = des;
						netRequest.operator = decoder;
					} catch (Exception e) {
					}
				}
				if (netRequest != null) {
					// The outcome returns through ShieldRequest.onFinish or onException.
					ShieldManager.getInstance(request.context).updateTask(netRequest, true);
				} else {
					((ShieldController) request.listener).applyResponse(null);
				}
			}
		});
	}

}
