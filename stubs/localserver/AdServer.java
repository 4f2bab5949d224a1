/*
 * Stand-in for the ad SDK's server (part of LocalServer): the module config of an ad unit
 * (adserver.example/adsdk/module?mid=ID), from the table it ships (localserver/data/ad_modules.json:
 * unit -> ad source, ad type, platform code id and price); a unit it has no entry for gets 404.
 */
package localserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class AdServer {
    static final String HOST = "adserver.example";

    private AdServer() {
    }

    /** The module config of the unit asked for; null (404) for another path or an unknown unit. */
    static String answer(String path, Map<String, String> query) throws IOException, JSONException {
        String unit = query.get("mid");
        if (!path.equals("/adsdk/module") || unit == null) {
            return null;
        }
        JSONObject module;
        try (InputStream in = AdServer.class.getResourceAsStream("/localserver/data/ad_modules.json")) {
            module = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONObject(unit);
        }
        if (module == null) {
            return null;
        }
        int id = Integer.parseInt(unit);
        return module.put("moduleId", id).put("virtualModuleId", id).toString();
    }
}
