/*
 * An OkHttp interceptor that appends lang and country query parameters taken from the JVM default
 * locale.
 */
package app.net.retrofit.interceptor;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the common query parameters (device language and country) to each request that lacks them.
 */
public class ParamInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        Locale locale = Locale.getDefault();
        // Each parameter is added only when the URL lacks it, so a caller's own value is kept. For
        // example, ?lang=fr with an English locale keeps lang=fr and only gains country.
        if (request.url().queryParameter("lang") == null) url.addQueryParameter("lang", locale.getLanguage());
        if (request.url().queryParameter("country") == null) url.addQueryParameter("country", locale.getCountry());
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
