package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.huawei.hms.common.ApiException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for the Huawei HMS Core push token API (com.huawei.hms.aaid.HmsInstanceId).
 * There is no HMS Core and no network here: on a Huawei/Honor device the token is derived from the
 * app (package name, app id, scope and the device's Android id), so it is stable per app and device;
 * on any other device HMS Core is absent and getToken fails with
 * {@link #ERROR_HMS_NOT_SUPPORTED}, as the real SDK does without HMS Core.
 */
public class HmsInstanceId {
    /** HMS Core is not installed or the device is not supported. */
    public static final int ERROR_HMS_NOT_SUPPORTED = 907135000;

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** True on devices made by Huawei or Honor, the only ones that carry HMS Core. */
    public static boolean isHmsDevice() {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return maker.contains("huawei") || maker.contains("honor");
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (!isHmsDevice()) {
            throw new ApiException(ERROR_HMS_NOT_SUPPORTED, "HMS Core is not available on this device");
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return sha256(context.getPackageName() + "|" + appId + "|" + scope + "|" + androidId);
    }

    static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.ROOT, "%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
