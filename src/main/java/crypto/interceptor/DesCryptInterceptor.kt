/*
 * Encrypts every OkHttp request body with DES/ECB/PKCS5Padding and decrypts the reply body before
 * it reaches the caller. intercept reads the request body as text, encrypts it with encrypt into
 * Base64, and re-sends it as JSON. The response is decrypted with one of the two decrypt
 * overloads, picked by its content subtype, and rebuilt with the same content type. Each cipher
 * operation builds its key again through buildSecretKey, whose handling of desKey depends on
 * keyEncoded.
 */
package crypto.interceptor

import app.alliance.usage.CommonUtils
import app.teldevex.Base642
import org.apache.commons.codec.binary.Base64

import java.io.IOException
import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * des加密算法
 *
 */
class DesCryptInterceptor(private val desKey: String, val keyEncoded: Boolean = true) :
    Interceptor {

    /**
     * Expects Base64 text: it decodes it, decrypts it and reads the plaintext as UTF-8. Bad
     * padding or a wrong key throws to the caller, and intercept turns that into an IOException.
     */
    fun decrypt(encrypted: String): String {
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, buildSecretKey())
        val decrypted = cipher.doFinal(Base64.decodeBase64(encrypted))

        val result = String(decrypted, charset)
        return result
    }

    fun decrypt(payload: ByteArray): String {
        var payloadAfter = payload
        try {
            // Base64 is not definitely
            if (Base642.isValidBase64(payload)) {
                payloadAfter =
                    Base64.decodeBase64(payload)
            }
        } catch (e: Exception) {
        }
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            buildSecretKey()
        )
        val decrypted = cipher.doFinal(payloadAfter)
        val result =
            String(
                decrypted,
                charset
            )
        return result
    }

    fun encrypt(content: String): String {
        val cipher = Cipher.getInstance("DES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, buildSecretKey())
        // PKCS5 padding rounds up to 8-byte blocks; for example the 5 bytes of "hello" become one
        // 8-byte block, which encodes to 12 Base64 characters.
        val result = Base64.encodeBase64String(cipher.doFinal(content.toByteArray(charset)))

        return result
    }

    fun buildSecretKey(): SecretKey {
        val keyBytes: ByteArray
        if (keyEncoded) {
            // The key is given Base64 encoded
            val key = Base64.decodeBase64(desKey.toByteArray())
            // DESKeySpec reads the first 8 bytes of the array and throws InvalidKeyException when
            // fewer are given, in either branch.
            keyBytes = CommonUtils.copyFirst8Bytes(key)
        } else {
            // Kotlin's toByteArray uses UTF-8 here, matching the charset used for the content.
            keyBytes = desKey.toByteArray()
        }
        val keySpec = DESKeySpec(keyBytes)
        val keyFactory = SecretKeyFactory.getInstance("DES")
        return keyFactory.generateSecret(keySpec)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var requestBodyString = CommonUtils.bodyToString(request.body())
        try {
            // Encryption errors are rethrown as IOException so OkHttp reports them as call
            // failures.
            requestBodyString = encrypt(requestBodyString)
        } catch (e: Exception) {
            throw IOException(e)
        }

        val requestBody = requestBodyString?.let {
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), it)
        }
        // The rebuilt request always uses POST, whatever the original method was.
        val newRequest = request.newBuilder().post(requestBody).build()
        val response = chain.proceed(newRequest)

        val body = response.body() ?: return response
        val contentType = body.contentType()
        // Without a content type the response body is replaced by an empty one
        var responseBodyString = ""
        if (contentType != null) {
            // An octet-stream body goes to the byte overload, which can take raw or Base64
            // ciphertext; any other type is read as text and must be Base64.
            val isOctetStream = contentType.subtype() == "octet-stream"
            try {
                responseBodyString = if (isOctetStream) {
                    decrypt(body.bytes())
                } else {
                    decrypt(body.string())
                }
            } catch (e: Exception) {
                throw IOException(e)
            }
        } else {
            body.close()
        }
        return response.newBuilder().body(ResponseBody.create(contentType, responseBodyString))
            .build()
    }

    companion object {
        /**
         * UTF-8 is shared by encryption input and decrypted output.
         */
        private val charset = Charset.forName("utf-8")
    }
}
