/*
 * Records SystemClock.elapsedRealtime timestamps for network loss and for connectivity, with -1
 * meaning not yet recorded, so each is set at most once.
 */
package app.prinerel.event;

import android.os.SystemClock;

import com.cs.bd.commerce.util.observer.NetStateObserver;

import app.prinerel.UserTracker;
import app.network.buy.VrfClient;

public class NetStateWatcher implements NetStateObserver.NetStateListener, VrfClient.Listener {

    public long startTime = -1L;
    public long netAvailableTime = -1L;
    public long netLostTime = -1L;

    public void recordNetworkLoss(int flag) {
        // Only flag 0 records a loss, and only the first one.
        if (flag == 0 && netLostTime < 0L) {
            netLostTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
        // On the first connected callback it unregisters itself from NetStateObserver, so later
        // changes are not seen; Wi-Fi changes are ignored.
        if (connected) {
            NetStateObserver.getInstance(UserTracker.InstanceHolder.instance.getContext())
                    .unregisterListener(this);
            if (-1L == netAvailableTime) {
                netAvailableTime = SystemClock.elapsedRealtime();
            }
        }
    }

    @Override
    public void onWifiStateChanged(boolean connected) {

    }
}
