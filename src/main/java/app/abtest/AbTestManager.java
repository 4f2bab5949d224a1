/*
 * Keeps A/B test configuration refreshed on a repeating 8-hour alarm and tells registered
 * listeners when data arrives. The constructor posts a task to the app executor's handler. That
 * task reads the cached responses and the last update time from multi-process preferences, then
 * schedules alarm 1 to fire once the window since the last update runs out. On each alarm,
 * FetchCallback starts a named thread. A successful response is stored under "json-" plus its key
 * with a new time, and listeners are notified. The startup task and the callback share the
 * UpdateTime object.
 */
package app.abtest;

import android.content.Context;
import android.text.TextUtils;

import com.cs.bd.commerce.util.io.MultiprocessSharedPreferences;

import lib.commerce.sdk.common.util.NetworkUtils;
import lib.commerce.sdk.base.utils.CustomAlarm.OnAlarmListener;
import lib.commerce.sdk.base.utils.config.global.AdSdkConfig;
import lib.commerce.sdk.base.utils.thread.AppExecutor;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AbTestManager {

	public static AbTestManager instance;

	public Context context;

	/**
	 * Monitor for notifyListeners; holding it keeps notifications from the startup task and the
	 * fetch callbacks from running at the same time.
	 */
	public byte[] lock = new byte[0];

	public FetchCallback updater;
	public UpdateTime timestamp;

	public List<UpdateListener> listeners;


	public AbTestManager(Context context) {
		this.context = context.getApplicationContext();
		updater = new FetchCallback();
		timestamp = new UpdateTime();
		listeners = new CopyOnWriteArrayList<>();
		AppExecutor.getInstance().handler.post(new Runnable() {
			@Override
			public void run() {
				Context appContext = AbTestManager.this.context;
				Object config = AdSdkConfig.instance;
				MultiprocessSharedPreferences preferences = new MultiprocessSharedPreferences(appContext, "adsdk_abtest_config", 0);
				// cached responses are parsed, the results are not kept
				new AbTestResponse(preferences.delegate.getString("json-91", null));
				new AbTestResponse(preferences.delegate.getString("json-130", null));
				new AbTestResponse(preferences.delegate.getString("json-143", null));
				timestamp.lastUpdate = preferences.delegate.getLong("time", 0L);
				// abs stops a stored time in the future from giving a negative gap. Example: a
				// last update 2 hours ago gives 7,200,000 ms, so idle is 28,800,000 − 7,200,000 =
				// 21,600,000 ms.
				long timeGap = Math.abs(System.currentTimeMillis() - timestamp.lastUpdate);
				long idle;
				// update interval: 8 hours
				if (timeGap < 28800000L) {
					idle = 28800000L - timeGap;
				} else {
					idle = 0;
				}
				if (idle <= 0) {
					idle = 0;
				}
				// Listeners are told now only when the cache is still inside its 8-hour window; an
				// expired window is instead scheduled with zero delay.
				if (idle > 0) {
					notifyListeners();
				}
				NetworkUtils.getAlarm(appContext).cancel(1);
				NetworkUtils.getAlarm(appContext).schedule(1, idle, 28800000L, true, updater);
			}
		});
	}



	public final void notifyListeners() {
		synchronized (lock) {
			for (UpdateListener listener : listeners) {
				listener.onUpdated();
			}
		}
	}


	public interface UpdateListener {
		void onUpdated();
	}


	public class FetchCallback implements OnAlarmListener, AbTestRequest.ResultListener, Runnable {

		@Override
		public void onAlarm(int runtimes) {
			Thread thread = new Thread(this);
			if (!TextUtils.isEmpty("ABTestUpdateTask")) {
				thread.setName("ABTestUpdateTask");
			}
			thread.start();
		}

		@Override
		public void run() {
		}

		@Override
		public void onSuccess(String key, AbTestResponse json) {
			if (json.success) {
				String content = json.success ? json.json : null;
				if (!TextUtils.isEmpty(content) && !NetworkUtils.isEmpty(key)) {
					if (!"91".equals(key) && !"130".equals(key)) {
						"143".equals(key);
					}
					timestamp.lastUpdate = System.currentTimeMillis();
					Object config = AdSdkConfig.instance;
					new MultiprocessSharedPreferences(context, "adsdk_abtest_config", 0).edit()
							.putString("json-" + key, content).putLong("time", timestamp.lastUpdate).commit();
				}
				notifyListeners();
			}
		}

		@Override
		public void onFailure(String key, int code) {

		}
	}
}
