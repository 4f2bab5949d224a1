package ads.module;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad modules' settings as the ad SDK stored them ("adsdk_module_config"): per module id, the
 * refresh interval in minutes ("refresh_interval_" + id). A module with no stored settings is null.
 */
public class AdsConfig {
    private static AdsConfig instance;

    private final SharedPreferences preferences;

    private AdsConfig(Context context) {
        preferences = context.getSharedPreferences("adsdk_module_config", Context.MODE_PRIVATE);
    }

    public static synchronized AdsConfig getInstance(Context context) {
        if (instance == null) {
            instance = new AdsConfig(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Module obtainModule(int moduleId) {
        String key = "refresh_interval_" + moduleId;
        if (!preferences.contains(key)) {
            return null;
        }
        return new Module(moduleId, preferences.getLong(key, 0L));
    }

    /** One module's settings. */
    public static class Module {
        public final int moduleId;
        /** Minutes between refreshes of the module's ad. */
        public final long refreshInterval;

        public Module(int moduleId, long refreshInterval) {
            this.moduleId = moduleId;
            this.refreshInterval = refreshInterval;
        }
    }
}
