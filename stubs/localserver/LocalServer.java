/*
 * Stand-in for the app's back-end servers that the start calls (A/B config, geoip, the function and card
 * config of the API host, statistics upload) and the payment and subscription servers of the paywall, run on
 * this machine. Requests reach it through the setting in {@link LocalHosts}. It answers from the data it ships
 * (localserver/data on the classpath); a request it does not understand gets 404, a malformed one 400.
 * WeChat sign-in (api.weixin.qq.com): an authorisation code (as the WeChat stand-in hands it out) is exchanged for
 * a token of that code, and the token gives the profile of its user.
 * Payment and subscription: the orders a user places here, and those on record in the data, count as paid only
 * for the accounts a test has put in {@link #paidAccounts}; for every other account they stay unpaid.
 * Buy channel: the attribution (vrf) server's user info and activation, DES-encrypted both ways as the app's
 * VrfClient sends them, answer a device's channel and campaign from data/buychannel.json (by Android id), an
 * install it has no entry for as organic (user_from 0), and keep the tracker's uploaded events; the audit query
 * answers review mode for the packages listed there.
 * Material files (the download host the function config names): served by {@link Materials}, whose address the
 * function config answer gives.
 */
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.vrf.interceptor.DesEncryptInterceptor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LocalServer {
    private final HttpServer server;
    /** The material host: the files the function config names (see {@link Materials}). */
    public final Materials materials;
    /** Statistics records received, oldest first. */
    public final List<String> statistics = Collections.synchronizedList(new ArrayList<>());
    /** Attribution tracker events uploaded to the vrf server (decrypted JSON), oldest first. */
    public final List<String> events = Collections.synchronizedList(new ArrayList<>());
    /** Files uploaded to the cloud bucket (the app server's upload call), by folder/object name. */
    public final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    /** The AI servers (cartoon, aging, fuse face, photo-sing, video face swap), reading the uploads. */
    public final AiServer ai;
    /** A/B configs a test supplies, by business id, in place of those in data/ab. */
    public final Map<String, String> abInfos = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Accounts whose orders count as paid (set by a test's own call); all other orders stay unpaid. */
    public final Set<String> paidAccounts = Collections.synchronizedSet(new HashSet<>());
    /** Orders placed here (advance_order / ISO1980003), by trade id: account, product and kind. */
    private final Map<String, JSONObject> orders = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Phone numbers users gave for their subscription orders (ISO1980004), by trade id. */
    public final Map<String, String> phoneNumbers = Collections.synchronizedMap(new LinkedHashMap<>());
    /** Subscription trade ids whose auto-renewal was cancelled (ISO1980006). */
    private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<>());

    private LocalServer(HttpServer server, Materials materials) {
        this.server = server;
        this.materials = materials;
        this.ai = new AiServer(uploads, materials);
    }

    /** Starts on a free port of the loopback address and points the setting at it. */
    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalServer local = new LocalServer(http, Materials.start());
        http.createContext("/", local::handle);
        http.start();
        System.setProperty(LocalHosts.SETTING, "http://127.0.0.1:" + http.getAddress().getPort());
        return local;
    }

    public void stop() {
        System.clearProperty(LocalHosts.SETTING);
        server.stop(0);
        materials.stop();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst(LocalHosts.ORIGINAL_HOST);
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        if (ai.handle(exchange, path, body)) return;
        // Material files of the download host (the URLs in functions.json and card_items.json): the file under data/material, else 404.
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
                answer = abConfig(query.get("sid"), abInfos);
            } else if ("geoip.service.example".equals(host) && path.equals("/")) {
                answer = country(exchange.getRemoteAddress().getAddress().getHostAddress());
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/config/functions")) {
                answer = materials.local(data("functions.json"));
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/config/card_items")) {
                answer = materials.local(data("card_items.json"));
            } else if ("api.jaltanor.example".equals(host) && path.equals("/public/api/v1/oss/upload") && body.length > 0) {
                // The app sends the object's name and folder as request headers.
                String object = exchange.getRequestHeaders().getFirst("object_name");
                if (object == null) {
                    throw new IllegalArgumentException("object_name missing");
                }
                String name = exchange.getRequestHeaders().getFirst("folder") + "/" + object;
                uploads.put(name, body);
                answer = new JSONObject().put("url", "http://oss.example/" + name).toString();
            } else if ("api.weixin.qq.com".equals(host)) {
                answer = weChat(path, query);
            } else if ("payment-service.example".equals(host) && "POST".equals(exchange.getRequestMethod())) {
                answer = payment(path, new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (("subscription.example".equals(host) || "api.example".equals(host))
                    && "POST".equals(exchange.getRequestMethod())) {
                answer = subscription(path, new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if ("vrf.tracker.example".equals(host) && "POST".equals(exchange.getRequestMethod())) {
                answer = vrf(path, new String(body, StandardCharsets.UTF_8));
            } else if ("buy.tracker.example".equals(host) && path.equals("/api/v1/audit")) {
                answer = audit(new JSONObject(new String(body, StandardCharsets.UTF_8)));
            } else if (AdServer.HOST.equals(host)) {
                answer = AdServer.answer(path, query);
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
        } catch (IllegalArgumentException | JSONException | GeneralSecurityException e) {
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

    /** WeChat's sign-in API; null for a path it does not know. */
    private static String weChat(String path, Map<String, String> query) throws JSONException {
        if (path.equals("/sns/oauth2/access_token")) {
            String code = query.get("code");
            if (code == null || code.isEmpty() || !"authorization_code".equals(query.get("grant_type"))) {
                return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code").toString();
            }
            return new JSONObject().put("access_token", "token-" + code).put("expires_in", 7200)
                    .put("refresh_token", "refresh-" + code).put("openid", "openid-" + code)
                    .put("scope", "snsapi_userinfo").toString();
        } else if (path.equals("/sns/userinfo")) {
            String token = query.getOrDefault("access_token", "");
            String openid = query.getOrDefault("openid", "");
            if (!token.startsWith("token-") || !openid.equals("openid-" + token.substring(6))) {
                return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential").toString();
            }
            return new JSONObject().put("openid", openid).put("nickname", "WeChat " + openid)
                    .put("headimgurl", "").toString();
        }
        return null;
    }

    /**
     * The vrf server's user info and activation (bodies DES-encrypted with the key VrfClient gives its
     * DesEncryptInterceptor): the channel data of the device's Android id, organic for a device not listed.
     * An event upload is kept in {@link #events}.
     */
    private String vrf(String path, String body) throws IOException, JSONException, GeneralSecurityException {
        DesEncryptInterceptor des = new DesEncryptInterceptor("YOUR_DES_KEY", false);
        if (path.equals("/api/v1/event/upload")) {
            events.add(new JSONObject(des.decrypt(body)).toString());
            return des.encrypt(new JSONObject().put("error_code", 0).toString());
        }
        if (!path.equals("/api/v1/user/info") && !path.equals("/api/v1/user/activate")) {
            return null;
        }
        JSONObject request = new JSONObject(des.decrypt(body));
        String device = request.getJSONObject("phead").optString("androidid");
        JSONObject info = new JSONObject(data("buychannel.json")).getJSONObject("devices").optJSONObject(device);
        if (info == null) {
            info = new JSONObject().put("user_from", 0);
        }
        return des.encrypt(new JSONObject().put("error_code", 0).put("data", info).toString());
    }

    /** The buy-channel server's audit query: state 1 (review mode) for a package listed under "auditing". */
    private static String audit(JSONObject request) throws IOException, JSONException {
        String pkg = request.getString("pkgName");
        JSONArray packages = new JSONObject(data("buychannel.json")).getJSONArray("auditing");
        boolean auditing = false;
        for (int i = 0; i < packages.length(); i++) {
            auditing |= packages.getString(i).equals(pkg);
        }
        return new JSONObject().put("error_code", 0).put("data", new JSONObject().put("state", auditing ? 1 : 0))
                .toString();
    }

    /** The one-off (WeChat) purchase server; null for a path it does not know. */
    private String payment(String path, JSONObject request) throws IOException, JSONException {
        String account = request.optString("account");
        Object data;
        switch (path) {
            case "/api/v1/server_time":
                data = new JSONObject().put("server_time", System.currentTimeMillis());
                break;
            case "/api/v1/goods_list":
                data = new JSONObject().put("goods_list", new JSONArray(data("payment/goods.json")));
                break;
            case "/api/v1/tran_order":
                JSONArray content = new JSONArray();
                for (JSONObject order : placed(account, "buyout")) {
                    content.put(new JSONObject().put("tran_id", order.getString("tran_id"))
                            .put("product_code", order.getString("product")).put("tran_state", 1));
                }
                data = new JSONObject().put("cursor", "").put("content", content);
                break;
            case "/api/v1/advance_order":
                String tranId = place(account, "buyout", request.getString("product_code"));
                data = new JSONObject().put("tran_id", tranId).put("provider_tran_id", "prepay-" + tranId)
                        .put("provider_wechat", new JSONObject().put("app_id", "YOUR_WECHAT_APP_ID")
                                .put("noncestr", tranId).put("timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                                .put("sign", "unsigned"));
                break;
            case "/api/v1/check_order":
                JSONObject order = orders.get(request.getString("tran_id"));
                if (order == null) {
                    return null;
                }
                data = new JSONObject().put("pay_success", paidAccounts.contains(order.getString("account")));
                break;
            default:
                return null;
        }
        return new JSONObject().put("error_code", 0).put("data", data).toString();
    }

    /** The Alipay subscription server (ISO1980001..6); null for a path it does not know. */
    private String subscription(String path, JSONObject request) throws IOException, JSONException {
        String account = request.optString("account");
        Object data;
        switch (path) {
            case "/ISO1980001":
                JSONArray list = new JSONArray();
                if (paidAccounts.contains(account)) {
                    JSONArray onRecord = new JSONObject(data("subscription/orders.json")).optJSONArray(account);
                    for (int i = 0; onRecord != null && i < onRecord.length(); i++) {
                        list.put(onRecord.getJSONObject(i));
                    }
                    JSONArray products = new JSONArray(data("subscription/products.json"));
                    for (JSONObject order : placed(account, "subscription")) {
                        JSONObject product = null;
                        for (int i = 0; i < products.length(); i++) {
                            if (products.getJSONObject(i).getString("product_id").equals(order.getString("product"))) {
                                product = products.getJSONObject(i);
                            }
                        }
                        if (product == null) {
                            continue;
                        }
                        long placedAt = order.getLong("placed");
                        list.put(new JSONObject().put("tran_id", order.getString("tran_id"))
                                .put("cur_tran_id", order.getString("tran_id")).put("partner_tran_id", "")
                                .put("renewal_price", product.optString("price"))
                                .put("sub_period", product.getInt("sub_period")).put("pay_date", placedAt)
                                .put("expires_date", expiry(product, placedAt)).put("auto_renew", 1));
                    }
                    for (int i = 0; i < list.length(); i++) {
                        if (cancelled.contains(list.getJSONObject(i).getString("tran_id"))) {
                            list.getJSONObject(i).put("auto_renew", 0);
                        }
                    }
                }
                data = list;
                break;
            case "/ISO1980002":
                data = new JSONArray(data("subscription/products.json"));
                break;
            case "/ISO1980003":
                String tranId = place(account, "subscription", request.getString("product_id"));
                data = new JSONObject().put("tran_id", tranId)
                        .put("res_params", "tran_id=" + tranId + "&product_id=" + request.getString("product_id"))
                        .put("tran_state", 0);
                break;
            case "/ISO1980004":
                JSONObject ordered = orders.get(request.getString("tran_id"));
                if (ordered == null || !ordered.getString("account").equals(account)) {
                    return null;
                }
                phoneNumbers.put(ordered.getString("tran_id"), request.getString("phone_number"));
                data = true;
                break;
            case "/ISO1980005":
                JSONObject order = orders.get(request.getString("tran_id"));
                if (order == null) {
                    return null;
                }
                data = new JSONObject().put("tran_id", order.getString("tran_id"))
                        .put("tran_state", paidAccounts.contains(order.getString("account")) ? 1 : 0);
                break;
            case "/ISO1980006":
                boolean known = paidAccounts.contains(account);
                if (known) {
                    cancelled.add(request.getString("tran_id"));
                }
                data = known;
                break;
            default:
                return null;
        }
        return new JSONObject().put("error_code", 0).put("data", data).toString();
    }

    private String place(String account, String kind, String product) throws JSONException {
        if (account.isEmpty()) {
            throw new IllegalArgumentException("account missing");
        }
        String tranId = kind + "-" + (orders.size() + 1);
        orders.put(tranId, new JSONObject().put("tran_id", tranId).put("account", account).put("kind", kind)
                .put("product", product).put("placed", System.currentTimeMillis() / 1000));
        return tranId;
    }

    /**
     * When a subscription placed at the time (seconds) ends: after the product's trial (sub_discount_period
     * hours, or days for trial_period_type 1), one period of its sub_period (0 week, 1 month, 2 season, 3 year).
     */
    private static long expiry(JSONObject product, long placedAt) throws JSONException {
        ZonedDateTime end = Instant.ofEpochSecond(placedAt).atZone(ZoneOffset.UTC);
        int trial = product.optInt("sub_discount_period");
        end = product.optInt("trial_period_type") == 1 ? end.plusDays(trial) : end.plusHours(trial);
        switch (product.getInt("sub_period")) {
            case 0:
                end = end.plusWeeks(1);
                break;
            case 1:
                end = end.plusMonths(1);
                break;
            case 2:
                end = end.plusMonths(3);
                break;
            default:
                end = end.plusYears(1);
        }
        return end.toEpochSecond();
    }

    /** The orders the account placed of the kind, when the account has paid; none otherwise. */
    private List<JSONObject> placed(String account, String kind) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        if (paidAccounts.contains(account)) {
            synchronized (orders) {
                for (JSONObject order : orders.values()) {
                    if (order.getString("account").equals(account) && order.getString("kind").equals(kind)) {
                        list.add(order);
                    }
                }
            }
        }
        return list;
    }

    /** The A/B answer for the comma-separated business ids in sid: "infos_ID" for each id it has data of. */
    private static String abConfig(String sid, Map<String, String> abInfos) throws IOException, JSONException {
        if (sid == null || sid.isEmpty()) {
            throw new IllegalArgumentException("sid missing");
        }
        JSONObject datas = new JSONObject();
        for (String id : sid.split(",")) {
            String info = abInfos.containsKey(id.trim()) ? abInfos.get(id.trim()) : data("ab/" + id.trim() + ".json");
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
