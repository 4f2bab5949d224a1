package ad.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Opens an ad-server reply: its "cipher" text under the scheme named by its "encryptParams"
 * (the same scheme app.ad.sdk.core.http.HttpRequest seals a request with).
 */
public final class ResponseDecryptor {
    public static final String SCHEME = "base64";

    private ResponseDecryptor() {
    }

    public static String decrypt(String cipher, String encryptParams) {
        if (!SCHEME.equals(encryptParams)) {
            throw new IllegalArgumentException("unknown reply scheme: " + encryptParams);
        }
        return new String(Base64.decode(cipher, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
