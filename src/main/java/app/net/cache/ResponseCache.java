/*
 * Cache contract keyed by an explicit cache key: read a stored response, begin storing one,
 * refresh a stored entry from a network response, and record the strategy chosen.
 */
package app.net.cache;

import java.io.IOException;

import okhttp3.internal.cache.CacheRequest;
import okhttp3.internal.cache.CacheStrategy;
import okhttp3.Request;
import okhttp3.Response;

public interface ResponseCache {

    Response get(Request request, String cacheKey) throws IOException;

    CacheRequest put(Response response, String cacheKey) throws IOException;

    void update(Response cached, Response network);

    void trackResponse(CacheStrategy cacheStrategy);
}
