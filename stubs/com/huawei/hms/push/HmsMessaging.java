package com.huawei.hms.push;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

/**
 * Stand-in for the Huawei push entry point (com.huawei.hms.push.HmsMessaging).
 * Turning auto-init on asks {@link HmsInstanceId} for the token (derived from the app, no network)
 * and, when there is one, starts each HmsMessageService subclass the app declares in its manifest
 * with the token, as the push service does. Without HMS Core (any non-Huawei device) no token comes
 * and nothing is started.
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
        for (String serviceClass : messageServices()) {
            Intent intent = new Intent(HmsMessageService.ACTION_MESSAGING_EVENT)
                    .setComponent(new ComponentName(context.getPackageName(), serviceClass))
                    .putExtra(HmsMessageService.EXTRA_MESSAGE_TYPE, HmsMessageService.TYPE_NEW_TOKEN)
                    .putExtra(HmsMessageService.EXTRA_TOKEN, token);
            context.startService(intent);
        }
    }

    /** The app's declared services that extend HmsMessageService. */
    private java.util.List<String> messageServices() {
        java.util.List<String> found = new java.util.ArrayList<>();
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return found;
            }
            for (ServiceInfo service : info.services) {
                try {
                    Class<?> cls = Class.forName(service.name, false, context.getClassLoader());
                    if (HmsMessageService.class.isAssignableFrom(cls)) {
                        found.add(service.name);
                    }
                } catch (ClassNotFoundException ignored) {
                    // a declared service that is not built in: not ours
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package not found", e);
        }
        return found;
    }
}
