package app.mopub.dilute;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads.util.reflect.ClassUtils;
import app.mopub.prefs.MopubPrefs;
import common.util.AlarmUtils;
import lib.commerce.sdk.base.utils.CustomAlarm;

/**
 * Daily MoPub dilute check of the ad process: each check records its time and the time of the
 * next one (the next midnight); alarms 6 and 7 run it again.
 */
public class MopubDiluteManager implements CustomAlarm.OnAlarmListener {
    private static MopubDiluteManager instance;

    public final Context context;

    private MopubDiluteManager(Context context) {
        this.context = context;
    }

    public static synchronized MopubDiluteManager getInstance(Context context) {
        if (instance == null) {
            instance = new MopubDiluteManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** With reset (the install parameters changed), forgets the recorded checks so the next start checks again. */
    public void init(boolean reset) {
        if (reset) {
            MopubPrefs prefs = MopubPrefs.getInstance(context);
            SharedPreferences.Editor editor = prefs.store.editor;
            editor.remove("ad_sdk_mopub_dilute_last_check_time");
            editor.remove("ad_sdk_mopub_dilute_next_check_time");
            editor.remove("ad_sdk_mopub_supply_dilute_last_check_time");
            prefs.store.commit();
        }
    }

    /** Runs a check: stores when the next one is due. */
    public void checkDilute() {
        MopubPrefs prefs = MopubPrefs.getInstance(context);
        prefs.store.editor.putLong("ad_sdk_mopub_dilute_next_check_time", AlarmUtils.getNextCheckTime());
        prefs.store.commit();
    }

    /** Starts the daily alarm 7 at the next check time, when MoPub is part of the app. */
    public void startDailyCheckTimer() {
        if (!ClassUtils.isClassExist("com.mopub.mobileads.MoPubView")) {
            return;
        }
        long delay = AlarmUtils.getNextCheckTime() - System.currentTimeMillis();
        AlarmUtils.getAlarm(context).schedule(7, delay, 86400000L, true, this);
    }

    @Override
    public void onAlarm(int alarmId) {
        MopubPrefs prefs = MopubPrefs.getInstance(context);
        prefs.store.editor.putLong("ad_sdk_mopub_dilute_last_check_time", System.currentTimeMillis());
        prefs.store.commit();
        checkDilute();
    }
}
