/*
 * Stand-in arrangement, not part of the app: the one setting that points the code's server hosts at this
 * machine. When the system property "jaltanor.server" holds a base URL (for example http://127.0.0.1:8765,
 * the address of {@link LocalServer}), every request of the clients that carry this interceptor goes there
 * instead, with its path and query kept and the host it was meant for in the X-Original-Host header.
 * Without the property, requests go to their own hosts.
 */
package localserver;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LocalHosts implements Interceptor {
    public static final String SETTING = "jaltanor.server";
    public static final String ORIGINAL_HOST = "X-Original-Host";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String setting = System.getProperty(SETTING);
        HttpUrl local = setting == null || setting.isEmpty() ? null : HttpUrl.parse(setting);
        if (local == null || request.header(ORIGINAL_HOST) != null) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url().newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url().host()).build());
    }
}
