/*
 * Stand-in for the app's back-end servers that the start calls (A/B config, geoip, the function and card
 * config of the API host, statistics upload), run on this machine. Requests reach it through the setting
 * in {@link LocalHosts}. It answers from the data it ships (localserver/data on the classpath); a request it
 * does not understand gets 404, a malformed one 400.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalServer {
    private final HttpServer server;
    /** Statistics records received, oldest first. */
    public final List<String> statistics = Collections.synchronizedList(new ArrayList<>());
    /** Files uploaded to the cloud bucket (the app server's upload call), by folder/object name. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    /** Starts on a free port of the loopback address and points the setting at it. */
    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalServer local = new LocalServer(http);
        http.createContext("/", local::handle);
        http.start();
        System.setProperty(LocalHosts.SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
        return local;
    }

    public void stop() {
        System.clearProperty(LocalHosts.SETTING);
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst(LocalHosts.ORIGINAL_HOST);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        // Material files of the download host (the URLs in functions.json): the file under data/material, else 404.
        byte[] file = path.startsWith("/material/") && !path.contains("..") ? bytes(path.substring(1)) : null;
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(file);
            }
            return;
        }
        int status = 200;
        String answer;
        try {
            if ("control.abserver.example".equals(host) && path.equals("/abtestcenter/ab")) {
                answer = abConfig(query.get("sid"));
            } else if ("geoip.service.example".equals(host) && path.equals("/")) {
                answer = country(exchange.getRemoteAddress().getAddress().getHostAddress());
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/config/functions")) {
                answer = data("functions.json");
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/config/card_items")) {
                answer = data("card_items.json");
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/oss/upload") && body.length > 0) {
                // The app sends the object's name and folder as request headers.
                String object = exchange.getRequestHeaders().getFirst("object_name");
                if (object == null) {
                    throw new IllegalArgumentException("object_name missing");
                }
                String name = exchange.getRequestHeaders().getFirst("folder") + "/" + object;
                uploads.put(name, body);
                answer = new JSONObject().put("url", "http://oss.example/" + name).toString();
            } else if ("stats.example".equals(host) && "POST".equals(exchange.getRequestMethod())) {
                statistics.add(new String(body, StandardCharsets.UTF_8));
                answer = "{\"success\":true}";
            } else {
                answer = null;
            }
            if (answer == null) {
                status = 404;
                answer = "{\"success\":false,\"message\":\"unknown request " + host + path + "\"}";
            }
        } catch (IllegalArgumentException | JSONException e) {
            status = 400;
            answer = "{\"success\":false,\"message\":\"" + e.getMessage() + "\"}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The A/B answer for the comma-separated business ids in sid: "infos_ID" for each id it has data of. */
    private static String abConfig(String sid) throws IOException, JSONException {
        if (sid == null || sid.isEmpty()) {
            throw new IllegalArgumentException("sid missing");
        }
        JSONObject datas = new JSONObject();
        for (String id : sid.split(",")) {
            String info = data("ab/" + id.trim() + ".json");
            if (info != null) {
                datas.put("infos_" + id.trim(), new JSONObject(info));
            }
        }
        return new JSONObject().put("success", true).put("status", "200").put("message", "ok")
                .put("datas", datas).toString();
    }

    /** The country of an address from the shipped table (keys: addresses or their prefixes). */
    private static String country(String address) throws IOException, JSONException {
        JSONObject table = new JSONObject(data("geoip.json"));
        String best = null;
        for (java.util.Iterator<String> it = table.keys(); it.hasNext(); ) {
            String prefix = it.next();
            if (address.startsWith(prefix) && (best == null || prefix.length() > best.length())) {
                best = prefix;
            }
        }
        return best == null ? null : new JSONObject().put("country", table.getString(best)).toString();
    }

    private static byte[] bytes(String name) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/data/" + name)) {
            return in == null ? null : readAll(in);
        }
    }

    private static String data(String name) throws IOException {
        try (InputStream in = LocalServer.class.getResourceAsStream("/localserver/data/" + name)) {
            return in == null ? null : new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String key = i < 0 ? pair : pair.substring(0, i);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
