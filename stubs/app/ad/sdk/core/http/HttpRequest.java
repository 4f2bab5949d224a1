/* Stand-in for the Alliance SSP ad SDK's HTTP request (renamed into app.ad.sdk.core.http): the URL, method, timeout and sealed parameters of one request. The stand-in seals the parameters under the plain scheme ad.crypto.ResponseDecryptor opens, and sends the request to the local server when the LocalHosts setting (system property jaltanor.server) is on. */
package app.ad.sdk.core.http;

import android.net.Uri;
import android.util.Base64;

import com.alliance.ssp.ad.http.action.BaseNetAction;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

import ad.crypto.ResponseDecryptor;

public final class HttpRequest {
    public final String url;
    public final BaseNetAction.Method method;
    /** For a POST: the sealed parameters [cipher, encryptParams]. */
    public final String[] params;
    public final int timeout;
    public final boolean isThirdParty;

    @SuppressWarnings("rawtypes")
    public HttpRequest(String url, BaseNetAction.Method method, Map params, int timeout, boolean isThirdParty, byte flags) {
        this.url = local(url);
        this.method = method;
        this.timeout = timeout;
        this.isThirdParty = isThirdParty;
        String json = params == null ? "{}" : new JSONObject(params).toString();
        this.params = new String[]{
                Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                ResponseDecryptor.SCHEME};
    }

    /** The URL on the local server (same path and query) when the jaltanor.server setting is on. */
    private static String local(String url) {
        String setting = System.getProperty("jaltanor.server");
        if (url == null || setting == null || setting.isEmpty()) {
            return url;
        }
        Uri target = Uri.parse(url);
        Uri base = Uri.parse(setting);
        return target.buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }
}
