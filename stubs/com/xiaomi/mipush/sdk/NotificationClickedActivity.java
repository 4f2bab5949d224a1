package com.xiaomi.mipush.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Xiaomi MiPush click trampoline (com.xiaomi.mipush.sdk.NotificationClickedActivity):
 * opened by a notification click with the message under {@link PushMessageReceiver#KEY_MESSAGE};
 * it hands the click to the app's PushMessageReceiver subclasses and closes.
 */
public class NotificationClickedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Object message = intent != null ? intent.getSerializableExtra(PushMessageReceiver.KEY_MESSAGE) : null;
        if (message instanceof MiPushMessage) {
            Intent event = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                    .putExtra(PushMessageReceiver.KEY_TYPE, PushMessageReceiver.TYPE_CLICKED)
                    .putExtra(PushMessageReceiver.KEY_MESSAGE, (MiPushMessage) message);
            MiPushClient.deliver(getApplicationContext(), event);
        }
        finish();
    }
}
