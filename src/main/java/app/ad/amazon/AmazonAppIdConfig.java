/*
 * Extracts the Amazon app ID from an A/B test config object. The ID comes from the amazon_app_id
 * key of the first entry of the cfgs array, and the raw JSON text is kept for toString.
 */
package app.ad.amazon;

import org.json.JSONArray;
import org.json.JSONObject;

public class AmazonAppIdConfig {
    /**
     * Starts with an empty ID, so callers still get a holder when parsing below fails.
     */
    public AmazonAppIdConfig.AppIdHolder appIdHolder = new AmazonAppIdConfig.AppIdHolder("");
    public final String json;

    public AmazonAppIdConfig(JSONObject object) {
        this.json = object.toString();
        object.optString("filter_id");
        object.optString("abtest_id");

        try {
            // A missing or empty cfgs array throws here; the exception is printed and the empty
            // default holder stays.
            JSONArray configs = object.getJSONArray("cfgs");
            JSONObject firstConfig = configs.getJSONObject(0);
            this.appIdHolder = new AmazonAppIdConfig.AppIdHolder(firstConfig.optString("amazon_app_id"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String toString() {
        return this.json == null ? "" : this.json;
    }

    public static class AppIdHolder {
        public String appId;

        public AppIdHolder(String appId) {
            this.appId = appId;
        }
    }
}
