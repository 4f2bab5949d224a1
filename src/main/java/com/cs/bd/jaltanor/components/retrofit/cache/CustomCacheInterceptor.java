package com.cs.bd.jaltanor.components.retrofit.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * Caches response bodies on disk under a caller-given key (files in the app's cache dir), and
 * serves them by the request's {@link CacheType}: only the cache, the cache while it is younger
 * than the CacheControl's max-age, only the network, or the network with the cache as fallback.
 */
public class CustomCacheInterceptor implements Interceptor {

    public enum CacheType {
        /** Only the cached answer; a missing one gives a 504. */
        cache_only_cache,
        /** The cached answer while younger than max-age, else the network (cached again). */
        cache_period_of_validity,
        /** Only the network; nothing is cached. */
        cache_only_net,
        /** The network (cached); the cached answer when the network fails. */
        cache_after_net_fail,
        /** The network, cached for later; the cached answer when the network fails. */
        cache_both
    }

    public static class InterceptorBuilder {
        public final Context context;
        public final CacheType cacheType;
        public CacheControl cacheControl;
        public String cacheKey;

        public InterceptorBuilder(Context context, CacheType cacheType) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.cacheType = cacheType;
        }
    }

    private final CacheType cacheType;
    private final CacheControl cacheControl;
    private final File cacheFile;

    public CustomCacheInterceptor(InterceptorBuilder builder) {
        this.cacheType = builder.cacheType != null ? builder.cacheType : CacheType.cache_only_net;
        this.cacheControl = builder.cacheControl;
        File dir = new File(builder.context.getCacheDir(), "custom_http_cache");
        this.cacheFile = builder.cacheKey == null ? null : new File(dir, md5(builder.cacheKey));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (cacheFile == null || cacheType == CacheType.cache_only_net) {
            return chain.proceed(request);
        }
        switch (cacheType) {
            case cache_only_cache: {
                Response cached = readCache(request, Long.MAX_VALUE);
                return cached != null ? cached : gatewayTimeout(request);
            }
            case cache_period_of_validity: {
                int maxAge = cacheControl != null ? cacheControl.maxAgeSeconds() : -1;
                long maxAgeMillis = maxAge >= 0 ? TimeUnit.SECONDS.toMillis(maxAge) : Long.MAX_VALUE;
                Response cached = readCache(request, maxAgeMillis);
                if (cached != null) return cached;
                return proceedAndStore(chain, request);
            }
            default: {
                try {
                    Response response = proceedAndStore(chain, request);
                    if (response.isSuccessful()) return response;
                    Response cached = readCache(request, Long.MAX_VALUE);
                    if (cached != null) {
                        response.close();
                        return cached;
                    }
                    return response;
                } catch (IOException e) {
                    Response cached = readCache(request, Long.MAX_VALUE);
                    if (cached != null) return cached;
                    throw e;
                }
            }
        }
    }

    private Response proceedAndStore(Chain chain, Request request) throws IOException {
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) return response;
        MediaType type = body.contentType();
        byte[] bytes = body.bytes();
        writeCache(type, bytes);
        return response.newBuilder().body(ResponseBody.create(type, bytes)).build();
    }

    private synchronized void writeCache(MediaType type, byte[] bytes) {
        try {
            File dir = cacheFile.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) return;
            try (BufferedSink sink = Okio.buffer(Okio.sink(cacheFile))) {
                sink.writeUtf8(type != null ? type.toString() : "").writeByte('\n');
                sink.write(bytes);
            }
        } catch (IOException ignored) {
            // An answer that cannot be cached is still delivered.
        }
    }

    /** The cached answer when one exists and is younger than maxAgeMillis, else null. */
    private synchronized Response readCache(Request request, long maxAgeMillis) {
        if (!cacheFile.isFile()) return null;
        if (System.currentTimeMillis() - cacheFile.lastModified() > maxAgeMillis) return null;
        try (BufferedSource source = Okio.buffer(Okio.source(cacheFile))) {
            String typeLine = source.readUtf8LineStrict();
            byte[] bytes = source.readByteArray();
            MediaType type = typeLine.isEmpty() ? null : MediaType.parse(typeLine);
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .message("OK (cache)")
                    .body(ResponseBody.create(type, bytes))
                    .build();
        } catch (IOException e) {
            return null;
        }
    }

    private static Response gatewayTimeout(Request request) {
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(504)
                .message("Unsatisfiable Request (only-if-cached)")
                .body(ResponseBody.create(null, new byte[0]))
                .build();
    }

    /**
     * Reads and drops what is left of source, for at most the given time; true when the source
     * was read to its end.
     */
    public static boolean discard(Source source, int timeout, TimeUnit timeUnit) throws IOException {
        long deadline = System.nanoTime() + timeUnit.toNanos(timeout);
        try {
            Buffer skip = new Buffer();
            while (System.nanoTime() < deadline) {
                if (source.read(skip, 8192) == -1) return true;
                skip.clear();
            }
            return false;
        } catch (IOException e) {
            return false;
        }
    }

    private static String md5(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return String.format("%032x", new BigInteger(1, digest.digest(key.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return Integer.toHexString(key.hashCode());
        }
    }
}
