/*
 * Static pass-throughs that hand bytes or text directly to commons-codec's Base64 and return its
 * result unchanged; the class cannot be instantiated.
 */
package app.codec.text.base64;

import org.apache.commons.codec.binary.Base64;

/**
 * Standard Base64 (RFC 2045 alphabet) over commons-codec.
 */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(byte[] data) {
        return Base64.decodeBase64(data);
    }

    public static byte[] decode(String data) {
        return Base64.decodeBase64(data);
    }

    public static String encodeToString(byte[] data) {
        return Base64.encodeBase64String(data);
    }
}
