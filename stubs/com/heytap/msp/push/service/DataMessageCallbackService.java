package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

/**
 * Stand-in for the OPPO (HeyTap) push message service base class
 * (com.heytap.msp.push.service.DataMessageCallbackService). The push service reaches the app's
 * subclass by the actions its manifest entry declares ("com.heytap.mcs.action.RECEIVE_MCS_MESSAGE",
 * "com.heytap.msp.push.RECEIVE_MCS_MESSAGE"); the stand-in has no server, so no message comes.
 * Started with extras {@link #EXTRA_MESSAGE_ID}, {@link #EXTRA_TITLE} and {@link #EXTRA_CONTENT},
 * it hands the message to {@link #processMessage(Context, DataMessage)}.
 */
public class DataMessageCallbackService extends Service {
    public static final String EXTRA_MESSAGE_ID = "messageID";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.hasExtra(EXTRA_MESSAGE_ID)) {
            DataMessage message = new DataMessage();
            message.setMessageID(intent.getStringExtra(EXTRA_MESSAGE_ID));
            message.setTitle(intent.getStringExtra(EXTRA_TITLE));
            message.setContent(intent.getStringExtra(EXTRA_CONTENT));
            processMessage(getApplicationContext(), message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
