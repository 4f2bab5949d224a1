/* Stand-in for the URL helper the Alliance SSP ad SDK uses (renamed into app.lib.net.url.support.util). Its trustAllCertificates() turns off certificate checks for HTTPS connections; the stand-in leaves the platform's checks in place. */
package app.lib.net.url.support.util;

public final class UrlUtils {
    private UrlUtils() {
    }

    public static void trustAllCertificates() {
    }
}
