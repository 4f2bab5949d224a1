package app.mopub.app;

import android.content.Context;

import app.mopub.prefs.MopubPrefs;
import common.util.AlarmUtils;
import lib.commerce.sdk.base.utils.CustomAlarm;

/**
 * App-level MoPub dilute check (every process): like MopubDiluteManager, but with the
 * "ad_sdk_app_mopub_..." keys of MopubPrefs.appPreferences and alarms 10 and 11.
 */
public class AppDiluteManager implements CustomAlarm.OnAlarmListener {
    public final Context context;
    public final DiluteConfig config;

    public AppDiluteManager(Context context, DiluteConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Runs a check: stores when the next one is due. */
    public void checkDilute() {
        MopubPrefs.getInstance(((DefaultDiluteConfig) config).context).appPreferences.edit()
                .putLong("ad_sdk_app_mopub_dilute_next_check_time", AlarmUtils.getNextCheckTime()).commit();
    }

    @Override
    public void onAlarm(int alarmId) {
        MopubPrefs.getInstance(((DefaultDiluteConfig) config).context).appPreferences.edit()
                .putLong("ad_sdk_app_mopub_dilute_last_check_time", System.currentTimeMillis()).commit();
        checkDilute();
    }
}
