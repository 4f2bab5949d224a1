/*
 * Handles the A/B test result for config key "534". It first clears the stored Amazon app ID. If
 * the response carries JSON, it parses datas.infos into an AmazonAppIdConfig and stores that app
 * ID under ad_sdk_amazon_app in LocalStore. AmazonAppIdRequestPolicy controls how often the
 * request is made.
 */
package app.ad.amazon;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.ad.config.AbTestConfigLoader;
import app.ad.storage.LocalStore;

import app.abtest.AbTestResponse;

import org.json.JSONObject;

public class AmazonAppIdFetcher extends AbTestConfigLoader {
    public static AmazonAppIdFetcher instance;

    public AmazonAppIdFetcher(Context context) {
        super(context, "534", new AmazonAppIdRequestPolicy());
    }

    // 可以得到在后台配置的App ID
    @Override
    public void onConfigResult(String key, AbTestResponse response) {
        // The old value is overwritten with an empty string first, so a null, empty or unparsable
        // response leaves no earlier app ID stored.
        LocalStore localStore = LocalStore.getInstance(this.context);
        SharedPreferences.Editor editor = localStore.storage.editor;
        if (editor != null) {
            editor.putString("ad_sdk_amazon_app", "");
        }
        localStore.storage.save();
        String json = response == null ? null : response.json;
        if (!TextUtils.isEmpty(json)) {
            try {
                // A missing datas or infos object throws JSONException, caught below, and the
                // empty value written above stays.
                JSONObject datas = (new JSONObject(json)).getJSONObject("datas");
                JSONObject infos = datas.getJSONObject("infos");
                AmazonAppIdConfig config = new AmazonAppIdConfig(infos);
                LocalStore configStore = LocalStore.getInstance(this.context);
                SharedPreferences.Editor configEditor = configStore.storage.editor;
                if (configEditor != null) {
                    // If cfgs was absent, the config's holder still has an empty ID, so an empty
                    // string is written again.
                    configEditor.putString("ad_sdk_amazon_app", config.appIdHolder.appId);
                }
                configStore.storage.save();
            } catch (Exception e) {
                e.printStackTrace();
                StringBuilder message = new StringBuilder();
                message.append("A/B Test,下发的amazon app id json->errorMsg:");
                message.append(e);
            }
        }

    }

    /**
     * Writes nothing on failure, so whatever app ID is already stored stays in place.
     */
    @Override
    public void onConfigFailed(String key, int code) {
    }
}
