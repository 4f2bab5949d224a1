package com.huawei.hms.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the Huawei push entry point (com.huawei.hms.push.HmsMessaging).
 * Turning auto-init on asks {@link HmsInstanceId} for the token (derived from the app, no network)
 * and, when there is one, starts the app's services whose manifest entries take the action
 * {@link HmsMessageService#ACTION_MESSAGING_EVENT} with the token, as the push service does.
 * Without HMS Core (any non-Huawei device) no token comes and nothing is started.
 */
public class HmsMessaging {
    private static final String TAG = "HmsMessaging";
    public static final String DEFAULT_TOKEN_SCOPE = "HCM";

    private static HmsMessaging instance;

    private final Context context;
    private boolean autoInitEnabled;

    private HmsMessaging(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging(context);
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        boolean wasEnabled = autoInitEnabled;
        autoInitEnabled = enabled;
        if (enabled && !wasEnabled) {
            new Thread(this::fetchAndDeliverToken, "hms-auto-init").start();
        }
    }

    private void fetchAndDeliverToken() {
        String token;
        try {
            token = HmsInstanceId.getInstance(context).getToken(context.getPackageName(), DEFAULT_TOKEN_SCOPE);
        } catch (ApiException e) {
            Log.i(TAG, "auto init: no token, code " + e.getStatusCode() + ": " + e.getMessage());
            return;
        }
        // The push service reaches the app's HmsMessageService by the action its manifest entry declares.
        Intent event = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
            context.startService(new Intent(event)
                    .setClassName(context.getPackageName(), service.serviceInfo.name)
                    .putExtra(HmsMessageService.EXTRA_MESSAGE_TYPE, HmsMessageService.TYPE_NEW_TOKEN)
                    .putExtra(HmsMessageService.EXTRA_TOKEN, token));
        }
    }
}
