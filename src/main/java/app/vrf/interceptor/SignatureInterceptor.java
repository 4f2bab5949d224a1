/*
 * Adds fixed headers and an HMAC signature header to each request. For GET and POST, the signed
 * text is the method, path, query and body joined by newlines, signed with signKey through
 * CommonUtils.hmacEncrypt. Other methods get the fixed headers but no signature header.
 */
package app.vrf.interceptor;

import android.net.Uri;
import android.text.TextUtils;

import app.alliance.usage.CommonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SignatureInterceptor implements Interceptor {

    public HashMap<String, String> headers;
    public String signKey;

    public SignatureInterceptor(HashMap<String, String> headers, String signKey) {
        this.headers = headers;
        this.signKey = signKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends rather than replaces, so a header the request already carries under
        // the same name is kept alongside.
        if (!headers.isEmpty()) {
            Set<Map.Entry<String, String>> entrySet = headers.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        String signature = "";
        String url = request.url().toString();
        String postParam = "";
        String method = request.method();
        String msg = CommonUtils.bodyToString(request.body());
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        String query = uri.getQuery();
        if ("GET".equalsIgnoreCase(method)) {
            // Uri.getQuery returns null when there is no query, and concatenation turns it into
            // "null". A POST to /e with body {} therefore signs "POST\n/e\nnull\n{}".
            postParam = "GET" + "\n" + path + "\n" + query + "\n" + msg;
            signature = CommonUtils.hmacEncrypt(signKey, postParam);
        } else if ("POST".equalsIgnoreCase(method)) {
            postParam = "POST" + "\n" + path + "\n" + query + "\n" + msg;
            signature = CommonUtils.hmacEncrypt(signKey, postParam);
        }
        // An empty signature, from any method other than GET or POST, means no X-Signature header
        // is added.
        if (!TextUtils.isEmpty(signature)) {
            builder.addHeader("X-Signature", signature);
        }
        return chain.proceed(builder.build());
    }
}
