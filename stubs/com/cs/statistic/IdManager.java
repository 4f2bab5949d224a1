package com.cs.statistic;

/**
 * Stand-in for the statistics SDK's id manager (com.cs.statistic.IdManager): the code uses only its
 * callback type, through which the statistics server id is handed to the app.
 */
public final class IdManager {
    private IdManager() {
    }

    public interface IdCallback {
        void onIdReceived(String serverId);
    }
}
