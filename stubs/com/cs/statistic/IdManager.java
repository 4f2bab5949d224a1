package com.cs.statistic;

import android.content.Context;

import statsdk.DeviceInfo;

/**
 * Stand-in for the statistics SDK's id manager (com.cs.statistic.IdManager): hands the statistics
 * id of this device to the app through its callback, on the statistics SDK's worker.
 */
public final class IdManager {
    private IdManager() {
    }

    public static void requestId(Context context, IdCallback callback) {
        DeviceInfo.getInstance(context).execute(() -> callback.onIdReceived(DeviceInfo.getDeviceId()));
    }

    public interface IdCallback {
        void onIdReceived(String serverId);
    }
}
