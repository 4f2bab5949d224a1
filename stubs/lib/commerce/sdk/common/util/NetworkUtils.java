/*
 * Stand-in for the commerce SDK's common helpers (lib.commerce.sdk.common.util.NetworkUtils; the SDK has them
 * under several package names, and the code's imports point here): process name, network state and type, VPN,
 * the SDK's alarm, number/text formatting of request fields, and reading an answer stream.
 */
package lib.commerce.sdk.common.util;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.zip.GZIPInputStream;

import app.alliance.usage.CommonUtils;
import app.device.DeviceIdReader;
import lib.commerce.sdk.base.utils.CustomAlarm;

public class NetworkUtils {
    /** This process's name, once found. */
    public static volatile String processName;
    private static volatile CustomAlarm alarm;

    public static boolean isEmpty(String value) {
        return TextUtils.isEmpty(value);
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** The SDK's one alarm. */
    public static CustomAlarm getAlarm(Context context) {
        if (alarm == null) {
            synchronized (NetworkUtils.class) {
                if (alarm == null) {
                    alarm = new CustomAlarm();
                }
            }
        }
        return alarm;
    }

    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.isNetworkAvailable(context);
    }

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "UNKNOW" when there is no network. */
    public static String getNetworkType(Context context) {
        return DeviceIdReader.getNetType(context);
    }

    /** True while a VPN interface (tun/ppp/pptp) is up. */
    public static boolean isVpnConnected() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = nif.getName();
                if (nif.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (Exception e) {
            // no interface list: no VPN known
        }
        return false;
    }

    /** Country code in upper case; "" for none. */
    public static String normalizeCountry(String country) {
        return country == null ? "" : country.trim().toUpperCase(Locale.US);
    }

    /** Language code in lower case; "" for none. */
    public static String normalizeLanguage(String language) {
        return language == null ? "" : language.trim().toLowerCase(Locale.US);
    }

    /** The value's text; "" for null. */
    public static String asString(Object value) {
        return value == null ? "" : value.toString();
    }

    /** Reads the whole stream, unzipping it when it is gzip data. */
    public static byte[] decodeStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        byte[] data = out.toByteArray();
        if (data.length > 2 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b) {
            try (GZIPInputStream gzip = new GZIPInputStream(new java.io.ByteArrayInputStream(data))) {
                out.reset();
                while ((n = gzip.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                data = out.toByteArray();
            }
        }
        return data;
    }
}
