/*
 * Decodes Base64 text with Android's DEFAULT flags and turns the bytes into a string using the
 * platform default charset.
 */
package d.m.a.b.net.codec;

public class Base64Decoder {

    public static final java.nio.charset.Charset sDefaultCharset = java.nio.charset.Charset.defaultCharset();

    public static String decodeBase64(String string) {
        final byte[] bytes = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
        return new String(bytes, sDefaultCharset);
    }

}
