/*
 * Computes the expected signature with javax.crypto and compares it with
 * SignatureInterceptor.sign. For this request the signed text is POST, /v1/device, a=1&b=2 and
 * {"x":1} joined by newlines.
 */
package crypto.interceptor

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** A signed request carries Base64url(HMAC-SHA256(key, "METHOD\npath\nquery\nbody")), unpadded. */
class SignatureInterceptorTest {
    @org.junit.Test
    fun signsMethodPathQueryAndBody() {
        val request = Request.Builder()
            .url("https://api.example/v1/device?a=1&b=2")
            .post(RequestBody.create(MediaType.parse("application/json"), "{\"x\":1}"))
            .build()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec("k3y".toByteArray(), "HmacSHA256")) }
        val expected = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(mac.doFinal("POST\n/v1/device\na=1&b=2\n{\"x\":1}".toByteArray()))

        // sign is called on the built request directly, so no OkHttp chain is needed.
        assertEquals(expected, SignatureInterceptor("k3y").sign(request))
    }
}
