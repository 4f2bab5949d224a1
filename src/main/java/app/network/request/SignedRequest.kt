/*
 * Configures a RetrofitRequest whose OkHttp client gets a call timeout and a SignatureInterceptor
 * built from the companion secret. On enqueue it adds an api key, encoded device info and a
 * millisecond timestamp: as form fields for GET requests, or appended to the URL query for other
 * methods. An optional JSON body is sent as the request body. The cache key combines relativeUrl
 * with that body, and the cache max age is 30 minutes.
 */
package app.network.request

import android.content.Context
import app.jaltanor.core.business.config.DeviceInfo
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.RetrofitRequest
import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor
import crypto.interceptor.SignatureInterceptor
import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SignedRequest(
    url: String?, method: BaseRequest.Method?,
    val relativeUrl: String,
    val body: JSONObject? = null,
    val cacheAfterNetFail: Boolean = false,
    val timeoutSeconds: Long = 30,
) : RetrofitRequest(url, method) {

    companion object {
        private val apiKey: String = "YOUR_API_KEY"
        private val signSecret = "YOUR_SIGN_SECRET"

        private val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")
    }

    init {
        this.logEnabled = false
    }

    /**
     * Copies the base client and adds a call timeout, where negative values are clamped to 0 (no
     * timeout in OkHttp), plus the signing interceptor after the base client's interceptors.
     */
    override fun buildClient(context: Context): OkHttpClient {
        val client = super.buildClient(context).newBuilder()
            .callTimeout(timeoutSeconds.coerceAtLeast(0L), java.util.concurrent.TimeUnit.SECONDS)
            .addInterceptor(SignatureInterceptor(signSecret))
            .build()
        return client
    }


    override fun enqueue(context: Context) {
        val device = DeviceInfo.encodeDeviceInfo(context)
        val timestamp = System.currentTimeMillis().toString()
        // GET requests carry the signing parameters as form fields, all others in the query string.
        if (method == BaseRequest.Method.get) {
            addFormField("api_key", apiKey)
            addFormField("device", device)
            addFormField("timestamp", timestamp)
        } else {
            url = "$url?api_key=$apiKey&device=$device&timestamp=$timestamp"
        }

        this.body?.let {
            // A non-null body is sent as its JSON text with content type application/json;
            // charset=utf-8.
            this.requestBody = RequestBody.create(JSON_MEDIA_TYPE, it.toString())
        }

        // The key includes the body text: relativeUrl "user/info" with body {"id":1} gives
        // "user/info_{"id":1}", and a null body gives "user/info_null".
        val cacheKey = relativeUrl + "_" + body?.toString()
        val cacheType = if (cacheAfterNetFail) CustomCacheInterceptor.CacheType.cache_after_net_fail else CustomCacheInterceptor.CacheType.cache_both
        val duration = CacheControl.Builder().maxAge(30 * 60, TimeUnit.SECONDS).build()
        this.cacheConfig = BaseRequest.CacheConfig(cacheType, duration, cacheKey)
        super.enqueue(context)
    }
}
