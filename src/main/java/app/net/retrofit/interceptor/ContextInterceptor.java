/*
 * An OkHttp interceptor that adds pkg and version headers to each request, read through the
 * package manager of the given context.
 */
package app.net.retrofit.interceptor;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's package name and version name as headers.
 */
public class ContextInterceptor implements Interceptor {
    private final Context context;

    public ContextInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String version = "";
        // If the package info cannot be read, version stays empty and the request still goes out.
        // A null versionName is handled the same way.
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (name != null) version = name;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // header() replaces an existing pkg or version header instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("pkg", context.getPackageName())
                .header("version", version)
                .build();
        return chain.proceed(request);
    }
}
