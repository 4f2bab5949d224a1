package com.huawei.hms.push;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Huawei push message (com.huawei.hms.push.RemoteMessage): the message data the
 * push service hands to HmsMessageService.onMessageReceived, kept in a Bundle.
 */
public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public String getMessageId() {
        return bundle.getString("message_id");
    }

    /** The message payload (a string, usually JSON). */
    public String getData() {
        return bundle.getString("data");
    }

    /** Every string value of the message by key. */
    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value != null) {
                map.put(key, String.valueOf(value));
            }
        }
        return map;
    }

    @Override
    public String toString() {
        return "RemoteMessage" + getDataOfMap();
    }
}
