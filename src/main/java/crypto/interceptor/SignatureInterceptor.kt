/*
 * Adds an HMAC-SHA256 signature header to each outgoing request. sign joins the upper-cased
 * method, the encoded path, the query and the body text with newlines, for example
 * "POST\n/v1/order\n\n{"a":1}" for a POST with no query. That string is keyed with signatureKey
 * and returned as URL-safe Base64 without padding. intercept places the result in X-Signature
 * before proceeding.
 */
package crypto.interceptor

import org.apache.commons.codec.binary.StringUtils

import java.io.IOException
import java.util.Locale

import org.apache.commons.codec.binary.Base64
import org.apache.commons.codec.digest.HmacAlgorithms
import org.apache.commons.codec.digest.HmacUtils

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

/**
 * 签名
 */
class SignatureInterceptor(private val signatureKey: String) : Interceptor {

    fun sign(request: Request): String {
        val url = request.url()
        val path = url.encodedPath()
        // query() gives the decoded query, whereas the path above stays in its encoded form; a
        // missing query signs as an empty line.
        val queryString = url.query() ?: ""
        val body = request.body()
        var payload: String? = null
        if (body != null) {
            try {
                val buffer = Buffer()
                // writeTo copies the body into a buffer; if it fails, the payload falls back to
                // the empty string and the signature covers no body.
                body.writeTo(buffer)
                payload = buffer.readUtf8()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        payload = payload ?: ""
        val httpMethod = request.method().toUpperCase(Locale.getDefault())

        val content =
            "$httpMethod\n$path\n$queryString\n$payload"
        val signature: ByteArray = try {
            HmacUtils(HmacAlgorithms.HMAC_SHA_256.getName(), StringUtils.getBytesUtf8(signatureKey))
                .hmac(StringUtils.getBytesUtf8(content))
        } catch (e: Exception) {
            // On failure the same HMAC is tried again with key and content bytes from toByteArray.
            HmacUtils(HmacAlgorithms.HMAC_SHA_256.getName(), signatureKey.toByteArray())
                .hmac(content.toByteArray())
        }
        // A 32-byte HMAC gives 43 URL-safe characters, since padding is dropped.
        val encodedSignature = Base64.encodeBase64URLSafeString(signature)
        return encodedSignature
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val outgoing: Request = try {
            request.newBuilder().addHeader("X-Signature", sign(request)).build()
        } catch (e: Exception) {
            // Send the request unsigned if signing fails
            request
        }
        return chain.proceed(outgoing)
    }
}
