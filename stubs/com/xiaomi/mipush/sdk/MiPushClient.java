package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Locale;

/**
 * Stand-in for the Xiaomi MiPush client (com.xiaomi.mipush.sdk.MiPushClient).
 * MiPush runs on any Android device (it keeps its own connection where MIUI has none), so
 * registration works everywhere. There is no server: the regId is derived from the app (package
 * name, app id, app key, Android id), stored in the "mipush" preferences, and the "register"
 * command result (code 0, regId as first argument) is broadcast to the app's receivers that take
 * the action {@link PushMessageReceiver#ACTION_RECEIVE_MESSAGE}, as the real client does.
 */
public class MiPushClient {
    private static final String TAG = "MiPushClient";
    public static final String COMMAND_REGISTER = "register";
    private static final String PREFS = "mipush";
    private static final String KEY_REG_ID = "regId";

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appID, String appToken) {
        registerPush(context, appID, appToken, new PushConfiguration());
    }

    public static void registerPush(Context context, String appID, String appToken, PushConfiguration configuration) {
        if (context == null || appID == null || appToken == null) {
            throw new IllegalArgumentException("context, appID and appToken must not be null");
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String regId = sha256(app.getPackageName() + "|" + appID + "|" + appToken + "|"
                + Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID));
        prefs(app).edit().putString(KEY_REG_ID, regId).apply();
        Log.i(TAG, "registered " + app.getPackageName() + " with " + configuration);
        MiPushCommandMessage result = new MiPushCommandMessage(COMMAND_REGISTER, 0L, null,
                Collections.singletonList(regId));
        Intent event = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.KEY_TYPE, PushMessageReceiver.TYPE_COMMAND)
                .putExtra(PushMessageReceiver.KEY_COMMAND, result);
        deliver(app, event);
    }

    /** The regId of the last successful registration, or null before one. */
    public static String getRegId(Context context) {
        return prefs(context).getString(KEY_REG_ID, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Hands an event to the app as the push service does: a broadcast to the app's package, which reaches
     * the receivers whose manifest entries take its action (the PushMessageReceiver subclasses).
     */
    static void deliver(Context context, Intent event) {
        context.sendBroadcast(event.setPackage(context.getPackageName()));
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
