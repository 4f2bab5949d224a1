/*
 * Encrypts each request body and decrypts each response body with DES in ECB mode with PKCS5
 * padding, exchanging Base64 text. The DES key is the key string's bytes, or, with useHashedKey,
 * the first 8 bytes of that string's Base64 decoding. intercept sends the ciphertext as a POST
 * body, proceeds down the chain, then rebuilds the response around the decrypted text. Crypto
 * exceptions are caught, leaving a null request body or an empty response body instead of
 * propagating.
 */
package app.vrf.interceptor;

import app.alliance.usage.CommonUtils;
import app.teldevex.Base642;
import app.buy.sdk.common.base.DebugConfig;
import app.codec.text.base64.Base64Codec;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DesEncryptInterceptor implements Interceptor {

    public String key;
    public boolean useHashedKey;

    public DesEncryptInterceptor(String key, boolean useHashedKey) {
        this.key = key;
        this.useHashedKey = useHashedKey;
    }

    /**
     * The parameter, despite its name, is the Base64 ciphertext; the DES key comes from the field.
     * The text is Base64-decoded, decrypted and read as UTF-8.
     */
    public String decrypt(String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, IOException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        byte[] df = this.key.getBytes();
        // DESKeySpec uses the first 8 bytes of the array and throws InvalidKeyException if fewer
        // are given, so either key form must supply at least 8 bytes.
        if (useHashedKey) df = CommonUtils.copyFirst8Bytes(Base64Codec.decode(this.key.getBytes()));
        DESKeySpec ks = new DESKeySpec(df);
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = kf.generateSecret(ks);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        return new String(cipher.doFinal(Base64Codec.decode(key)), "utf-8");
    }

    /**
     * Handles octet-stream responses: input that passes the Base64 check is decoded first, and
     * anything else is decrypted as raw ciphertext bytes.
     */
    public String decryptBytes(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, IOException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException {
        byte[] df = this.key.getBytes();
        if (useHashedKey) df = CommonUtils.copyFirst8Bytes(Base64Codec.decode(this.key.getBytes()));
        DESKeySpec ks = new DESKeySpec(df);
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = kf.generateSecret(ks);

        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, securekey);
        byte[] input = Base642.isValidBase64(bytes) ? Base64Codec.decode(bytes) : bytes;
        return new String(cipher.doFinal(input), "utf-8");
    }

    /**
     * The reverse of decrypt: UTF-8 bytes are encrypted, then Base64-encoded. PKCS5 padding always
     * adds 1 to 8 bytes, so a 5-byte body becomes 8 bytes of ciphertext and a 16-byte body becomes
     * 24.
     */
    public String encrypt(String string) throws NoSuchAlgorithmException, InvalidKeyException, InvalidKeySpecException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException {
        byte[] df = this.key.getBytes();
        if (useHashedKey) df = CommonUtils.copyFirst8Bytes(Base64Codec.decode(this.key.getBytes()));
        DESKeySpec ks = new DESKeySpec(df);
        SecretKeyFactory kf = SecretKeyFactory.getInstance("DES");
        SecretKey securekey = kf.generateSecret(ks);
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, securekey);
        return Base64Codec.encodeToString(cipher.doFinal(string.getBytes("utf-8")));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 获取请求数据
        String body = CommonUtils.bodyToString(request.body());
        // 加密请求数据
        String bodyEncrypt = null;
        try {
            // Any exception is swallowed, leaving bodyEncrypt null. That null is then passed as
            // the POST body.
            bodyEncrypt = encrypt(body);
        } catch (Exception e) {
        }
        // 调试信息
        if (DebugConfig.debug) {
            String.format("[EncryptInterceptor#intercept] url: %s %n" +
                            "requestEncrypted: %s",
                    request.url().toString(), bodyEncrypt);
        }

        // 重新创建request
        Request encryptedRequest = request.newBuilder()
                .post(
                        bodyEncrypt == null ? null
                                : RequestBody
                                .create(MediaType.parse("application/json; charset=utf-8"), bodyEncrypt)
                )
                .build();

        Response originalResponse;
        try {
            originalResponse = chain.proceed(encryptedRequest);
        } catch (IOException e) {
            throw e;
        }

        // 处理返回结果
        // 拦截响应数据，对响应结果进行解密
        ResponseBody responseBody = originalResponse.body();
        // The content type picks the decoding path: an octet-stream subtype goes through
        // decryptBytes on the raw bytes, and anything else is read as a string and passed to
        // decrypt.
        MediaType mediaType = responseBody.contentType();

        String encryptedResponse = "";
        String body1 = "";
        if (mediaType != null && "octet-stream".equals(mediaType.subtype())) {
            try {
                // A failed decryption leaves body1 as the empty string.
                body1 = decryptBytes(responseBody.bytes());
            } catch (Exception e) {}
            if (DebugConfig.debug) {
                String.format("[EncryptInterceptor#intercept] url: %s 响应码: %d %n" +
                                "encryptedResponse: %s %n" +
                                "decryptedResponse: %s",
                        request.url(), originalResponse.code(), encryptedResponse, body1);
            }
        } else {
            String rspBody = responseBody.string();
            try {
                body1 = decrypt(rspBody);
            } catch (Exception e) {
            }
            if (DebugConfig.debug) {
                String.format("[EncryptInterceptor#intercept] url: %s 响应码: %d %n" +
                                "encryptedResponse: %s %n" +
                                "decryptedResponse: %s",
                        request.url(), originalResponse.code(), rspBody, body1);
            }
        }

        // The original body was consumed by bytes() or string() above, so a fresh body is built
        // from the decrypted text under the original content type.
        ResponseBody responseBody1 = ResponseBody.create(responseBody.contentType(), body1 != null ? body1 : "");

        return originalResponse.newBuilder()
                .body(responseBody1)
                .build();
    }
}
