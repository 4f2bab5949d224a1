/*
 * Stand-in arrangement, not part of the app: the cover images of the home cards. The shipped card config
 * (data/card_items.json) names each cover by its address on the image host (http://cdn.example/card/ID.png),
 * which the app's image loader would fetch directly; the config that LocalServer answers points each cover at
 * the local server instead (the base URL of the setting jaltanor.server, path kept), and the server answers
 * those paths with the placeholder images under data/card.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;

final class CardCovers {
    private CardCovers() {
    }

    /** The card config with each cover's address on the setting's base; unchanged without the setting. */
    static String cardItems(String json) throws JSONException {
        String base = System.getProperty(LocalHosts.SETTING);
        JSONObject config = new JSONObject(json);
        JSONArray content = config.getJSONArray("content");
        for (int i = 0; base != null && i < content.length(); i++) {
            JSONObject card = content.getJSONObject(i);
            String cover = card.optString("effect_image");
            if (!cover.isEmpty()) {
                card.put("effect_image", base + URI.create(cover).getRawPath());
            }
        }
        return config.toString();
    }

    /** Answers a cover's path (/card/NAME) with its image under data/card; false for any other request. */
    static boolean serve(HttpExchange exchange, String path) throws IOException {
        InputStream in = path.startsWith("/card/") && !path.contains("..")
                ? CardCovers.class.getResourceAsStream("/localserver/data" + path) : null;
        if (in == null) {
            return false;
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            stream.transferTo(image);
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, image.size());
        try (OutputStream os = exchange.getResponseBody()) {
            image.writeTo(os);
        }
        return true;
    }
}
