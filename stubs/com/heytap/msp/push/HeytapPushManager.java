package com.heytap.msp.push;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for the OPPO (HeyTap) push entry point (com.heytap.msp.push.HeytapPushManager).
 * HeyTap push works only on OPPO, realme and OnePlus phones: elsewhere {@link #isSupportPush(Context)}
 * is false and register answers onError({@link #ERROR_NOT_SUPPORTED}). On those phones register
 * answers onRegister(0, id) on the main thread with an id derived from the app (package name, app
 * key, Android id; no network).
 */
public final class HeytapPushManager {
    private static final String TAG = "HeytapPushManager";
    public static final int ERROR_NOT_SUPPORTED = -2;

    private static Context appContext;
    private static String registerID;

    private HeytapPushManager() {
    }

    public static void init(Context context, boolean needLog) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static boolean isSupportPush(Context context) {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return maker.contains("oppo") || maker.contains("realme") || maker.contains("oneplus");
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Handler main = new Handler(Looper.getMainLooper());
        if (!isSupportPush(app)) {
            Log.i(TAG, "register: push not supported on this device");
            if (callback != null) {
                main.post(() -> callback.onError(ERROR_NOT_SUPPORTED, "push not supported on this device"));
            }
            return;
        }
        String id = sha256(app.getPackageName() + "|" + appKey + "|"
                + Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        registerID = id;
        if (callback != null) {
            main.post(() -> callback.onRegister(0, id));
        }
    }

    /** The id of the last successful registration, else null. */
    public static String getRegisterID() {
        return registerID;
    }

    /** Shows the system notification-permission prompt where the platform has one (no-op here). */
    public static void requestNotificationPermission() {
        Log.i(TAG, "requestNotificationPermission" + (appContext == null ? " before init" : ""));
    }

    private static String sha256(String text) {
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
