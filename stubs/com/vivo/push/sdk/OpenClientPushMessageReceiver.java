package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * Stand-in for the vivo push receiver base class (com.vivo.push.sdk.OpenClientPushMessageReceiver).
 * The stand-in client (com.vivo.push.PushClient) broadcasts events to the app's subclasses declared
 * with the action {@link #ACTION_RECEIVE}, with {@link #KEY_TYPE}: {@link #TYPE_REG_ID} carries
 * {@link #KEY_REG_ID}, {@link #TYPE_CLICKED} carries a {@link UPSNotificationMessage} under
 * {@link #KEY_MESSAGE}.
 */
public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE = "com.vivo.pushclient.action.RECEIVE";
    public static final String KEY_TYPE = "vivo_push_event_type";
    public static final String KEY_REG_ID = "reg_id";
    public static final String KEY_MESSAGE = "notification_message";
    public static final String TYPE_REG_ID = "reg_id";
    public static final String TYPE_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra(KEY_TYPE);
        if (TYPE_REG_ID.equals(type)) {
            onReceiveRegId(context, intent.getStringExtra(KEY_REG_ID));
        } else if (TYPE_CLICKED.equals(type)) {
            onNotificationMessageClicked(context, (UPSNotificationMessage) intent.getSerializableExtra(KEY_MESSAGE));
        }
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
