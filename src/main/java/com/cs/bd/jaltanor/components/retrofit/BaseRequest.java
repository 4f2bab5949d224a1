/*
 * Base for HTTP request builders: callers set url, method, params, headers, form fields or a body,
 * and an optional cache setting, then a subclass calls buildRetrofit to get a Retrofit.Builder.
 * buildRetrofit takes its OkHttpClient from buildClient, which lazily creates the process-wide
 * HttpClientManager. When cacheConfig is set, buildClient derives a per-request client that
 * carries a CustomCacheInterceptor. The self-typed parameter T lets the add methods return the
 * subclass for chaining.
 */
package com.cs.bd.jaltanor.components.retrofit;

import android.content.Context;

import app.net.retrofit.HttpClientManager;

import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class BaseRequest<T extends BaseRequest<T>> {
    public String url;
    public Map<String, String> params;
    public Map<String, String> headers;
    public Map<String, String> formFields;
    public Method method;
    public RequestBody requestBody;
    public boolean logEnabled = false;
    public CacheConfig cacheConfig;

    public enum Method {
        get, post, put, delete
    }

    public BaseRequest(String fullUrl, Method method) {
        this.url = fullUrl;
        this.method = method;
    }

    /**
     * Each map is created on first use, so it stays null until something is added, and a repeated
     * key overwrites the earlier value.
     */
    public T addHeader(String key, String value) {
        if (headers == null) headers = new HashMap<>();
        headers.put(key, value);
        return (T) this;
    }

    public T addParam(String key, String value) {
        if (params == null) params = new HashMap<>();
        params.put(key, value);
        return (T) this;
    }

    public T addFormField(String key, String value) {
        if (formFields == null) formFields = new HashMap<>();
        formFields.put(key, value);
        return (T) this;
    }

    /**
     * Copies references, not contents: afterwards both requests share the same params, headers and
     * formFields maps, so adding to one changes the other.
     */
    public void copyFrom(BaseRequest req) {
        this.url = req.url;
        this.method = req.method;
        this.params = req.params;
        this.formFields = req.formFields;
        this.headers = req.headers;
        this.requestBody = req.requestBody;
        this.logEnabled = req.logEnabled;
        this.cacheConfig = req.cacheConfig;
    }

    public OkHttpClient buildClient(Context context) {
        // lazily create the shared client manager
        if (HttpClientManager.instance == null) {
            // Double-checked locking means only the first caller's context creates the manager,
            // and later calls reuse it.
            synchronized (HttpClientManager.class) {
                if (HttpClientManager.instance == null) {
                    HttpClientManager.instance = new HttpClientManager(context);
                }
            }
        }
        OkHttpClient origClien = HttpClientManager.instance.client;
        if (this.cacheConfig != null) {
            // newBuilder starts from the shared client's settings, so the cache interceptor goes
            // only on the returned client and the shared one is unchanged.
            OkHttpClient.Builder builder = origClien.newBuilder();
            CustomCacheInterceptor.InterceptorBuilder interceptorBuilder =
                    new CustomCacheInterceptor.InterceptorBuilder(context, this.cacheConfig.cacheType);
            interceptorBuilder.cacheControl = this.cacheConfig.cacheControl;
            interceptorBuilder.cacheKey = this.cacheConfig.cacheKey;
            builder.addInterceptor(new CustomCacheInterceptor(interceptorBuilder));
            return builder.build();
        }
        return origClien;
    }

    public Retrofit.Builder buildRetrofit(Context context) {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(buildClient(context));

        // The base URL is everything up to and including the last slash, so ".../v1/list" gives
        // ".../v1/".
        int itemPos = this.url.lastIndexOf("/");
        String base = this.url.substring(0, itemPos + 1);
        retrofitBuilder.baseUrl(base);

        return retrofitBuilder;
    }

    /**
     * 缓存的设置
     */
    public static class CacheConfig {
        public CustomCacheInterceptor.CacheType cacheType;
        public CacheControl cacheControl;
        public String cacheKey;

        public CacheConfig(CustomCacheInterceptor.CacheType type, CacheControl cacheControl, String cacheKey) {
            this.cacheType = type;
            this.cacheControl = cacheControl;
            this.cacheKey = cacheKey;
        }

        public static CacheConfig createNetOnly(String cacheKey) {
            // Uses cache_only_net with no CacheControl, so the interceptor gets a null
            // cacheControl.
            return new CacheConfig(CustomCacheInterceptor.CacheType.cache_only_net, null, cacheKey);
        }

        /** The network-only config for the key (see {@link #createNetOnly}). */
        public static CacheConfig forKey(String cacheKey) {
            return createNetOnly(cacheKey);
        }
    }
}
