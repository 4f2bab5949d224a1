/*
 * Request policy for the Amazon app ID config. The last request time is kept in LocalStore under
 * its own key, and requests are paced at an eight-hour interval with a retry count of 12.
 */
package app.ad.amazon;

import android.content.Context;
import android.content.SharedPreferences;

import app.ad.config.policy.RequestPolicy;
import app.ad.storage.LocalStore;

public class AmazonAppIdRequestPolicy implements RequestPolicy {
    public AmazonAppIdRequestPolicy() {
    }

    @Override
    public void saveRequestTime(Context context) {
        LocalStore localStore = LocalStore.getInstance(context);
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = localStore.storage.editor;
        if (editor != null) {
            editor.putLong("ad_sdk_amazon_app_id_last_check_time", currentTimeMillis);
        }
        localStore.storage.save();
    }

    @Override
    public long getLastRequestTime(Context context) {
        SharedPreferences preferences = LocalStore.getInstance(context).storage.preferences;
        // Returns -1 when nothing has been saved yet or the preferences are unavailable, which is
        // earlier than any real timestamp.
        return preferences != null ? preferences.getLong("ad_sdk_amazon_app_id_last_check_time", -1L) : -1L;
    }

    @Override
    public int getRetryCount() {
        return 12;
    }

    @Override
    public long getRequestInterval() {
        // 28800000 ms = 8 × 60 × 60 × 1000, which is eight hours.
        return 28800000L;
    }
}
