package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the Huawei push service base class (com.huawei.hms.push.HmsMessageService).
 * The app's subclass, declared with the action {@link #ACTION_MESSAGING_EVENT}, is started by
 * {@link HmsMessaging} with extra {@link #EXTRA_MESSAGE_TYPE}: {@link #TYPE_NEW_TOKEN} delivers
 * {@link #EXTRA_TOKEN} to {@link #onNewToken(String)}; {@link #TYPE_MESSAGE} delivers the extras as
 * a {@link RemoteMessage} to {@link #onMessageReceived(RemoteMessage)}.
 */
public class HmsMessageService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";
    public static final String EXTRA_MESSAGE_TYPE = "message_type";
    public static final String EXTRA_TOKEN = "device_token";
    public static final String TYPE_NEW_TOKEN = "new_token";
    public static final String TYPE_MESSAGE = "received_message";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String type = intent.getStringExtra(EXTRA_MESSAGE_TYPE);
            if (TYPE_NEW_TOKEN.equals(type)) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (TYPE_MESSAGE.equals(type)) {
                Bundle extras = intent.getExtras();
                onMessageReceived(new RemoteMessage(extras));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
