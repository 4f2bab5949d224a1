package com.vivo.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for the vivo push client (com.vivo.push.PushClient).
 * vivo push works only on vivo (and iQOO) phones: elsewhere {@link #isSupport()} is false and
 * turnOnPush answers {@link #STATE_NOT_SUPPORTED}. On a vivo phone turnOnPush answers 0 and the
 * regId, derived from the app (package name, Android id; no network), is stored and broadcast to
 * the app's receivers that take the action {@link OpenClientPushMessageReceiver#ACTION_RECEIVE}
 * (onReceiveRegId).
 */
public class PushClient {
    private static final String TAG = "VivoPushClient";
    public static final int STATE_OK = 0;
    /** The system does not support vivo push. */
    public static final int STATE_NOT_SUPPORTED = 101;
    private static final String PREFS = "vivo_push";
    private static final String KEY_REG_ID = "regId";

    private static PushClient instance;

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
        return maker.contains("vivo") || maker.contains("iqoo");
    }

    public void turnOnPush(IPushActionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!initialized || !isSupport()) {
            Log.i(TAG, "turnOnPush: not supported (initialized=" + initialized + ")");
            if (listener != null) {
                main.post(() -> listener.onStateChanged(STATE_NOT_SUPPORTED));
            }
            return;
        }
        String regId = sha256(context.getPackageName() + "|"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        prefs().edit().putString(KEY_REG_ID, regId).apply();
        main.post(() -> {
            if (listener != null) {
                listener.onStateChanged(STATE_OK);
            }
            context.sendBroadcast(new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE)
                    .setPackage(context.getPackageName())
                    .putExtra(OpenClientPushMessageReceiver.KEY_TYPE, OpenClientPushMessageReceiver.TYPE_REG_ID)
                    .putExtra(OpenClientPushMessageReceiver.KEY_REG_ID, regId));
        });
    }

    /** The regId after a successful turnOnPush, else null. */
    public String getRegId() {
        return prefs().getString(KEY_REG_ID, null);
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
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
