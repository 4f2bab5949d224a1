/*
 * Builds the final JSON body of a payment-server POST at enqueue time, signs it and can turn on
 * caching, then hands it to the Retrofit request base. The setters return the request, so calls
 * can be chained before enqueue.
 */
package app.jaltanor.net.request

import android.content.Context
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.components.retrofit.BaseRequest
import com.cs.bd.jaltanor.components.retrofit.RetrofitRequest
import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor
import okhttp3.CacheControl
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Callback
import java.util.concurrent.TimeUnit

/**
 * A POST to the payment/subscription server: the JSON [body] plus the user's [account] and a
 * millisecond timestamp, signed (HMAC-SHA256 of the body in the "X-Signature" header) when
 * [needSign]. With [useCache] a cached answer serves when the network fails.
 */
class SignedPostRequest @JvmOverloads constructor(
    url: String,
    val account: String?,
    val body: JSONObject?,
    @JvmField var useCache: Boolean = false
) : RetrofitRequest(url, BaseRequest.Method.post) {

    /**
     * Defaults to true. Set it to false before enqueue to send the body without the X-Signature
     * header.
     */
    @JvmField
    var needSign: Boolean = true

    fun setLogEnabled(enabled: Boolean): SignedPostRequest {
        logEnabled = enabled
        return this
    }

    fun setCallback(callback: Callback<out ResponseBody?>): SignedPostRequest {
        this.callback = callback
        return this
    }

    override fun enqueue(context: Context) {
        // Reparses the body's text into a new object, so adding the account and timestamp below
        // never changes the caller's object. A null body starts from an empty object.
        val json = JSONObject(body?.toString() ?: "{}")
        json.put("account", account ?: "")
        json.put("timestamp", System.currentTimeMillis())
        // The signature is computed over exactly this text, which is also the text sent, so json
        // must not change after this line.
        val text = json.toString()
        requestBody = RequestBody.create(JSON_MEDIA_TYPE, text)
        if (needSign) addHeader("X-Signature", CommonUtils.hmacEncrypt(SIGN_SECRET, text))
        if (useCache) {
            val maxAge = CacheControl.Builder().maxAge(30, TimeUnit.MINUTES).build()
            cacheConfig = BaseRequest.CacheConfig(CustomCacheInterceptor.CacheType.cache_after_net_fail, maxAge, url + "_" + text)
        }
        super.enqueue(context)
    }

    companion object {
        private const val SIGN_SECRET = "YOUR_SIGN_SECRET"
        private val JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8")
    }
}
