/*
 * Keeps one process-wide observer with two flags, connected and on Wi-Fi, and sends their changes
 * to registered listeners. Both flags are read from the active network when the observer is built,
 * then updated on each connectivity broadcast. Listeners hear only changes, never the starting
 * state. Network and Wi-Fi changes are checked separately, so one broadcast can fire both
 * callbacks.
 */
package com.cs.bd.commerce.util.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the connectivity broadcast and tells its listeners when the network comes or goes and
 * when Wi-Fi comes or goes.
 */
public class NetStateObserver {
    public interface NetStateListener {
        void onNetworkStateChanged(boolean connected);

        void onWifiStateChanged(boolean connected);
    }

    private static volatile NetStateObserver instance;

    private final Context context;
    private final CopyOnWriteArrayList<NetStateListener> listeners = new CopyOnWriteArrayList<>();
    private boolean connected;
    private boolean wifi;

    private NetStateObserver(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        NetworkInfo info = activeNetwork();
        connected = info != null && info.isConnected();
        // Wi-Fi counts only while connected, so losing the network also clears the Wi-Fi flag.
        wifi = connected && info.getType() == ConnectivityManager.TYPE_WIFI;
        this.context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                onConnectivityChanged();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static NetStateObserver getInstance(Context context) {
        if (instance == null) {
            synchronized (NetStateObserver.class) {
                // Double-checked locking on the volatile field builds at most one observer; the
                // first caller's context is the one kept.
                if (instance == null) instance = new NetStateObserver(context);
            }
        }
        return instance;
    }

    public void registerListener(NetStateListener listener) {
        // Null is ignored and a listener already in the list is not added twice. The copy-on-write
        // list lets callbacks run while others register or unregister.
        if (listener != null) listeners.addIfAbsent(listener);
    }

    public void unregisterListener(NetStateListener listener) {
        listeners.remove(listener);
    }

    @SuppressWarnings("deprecation")
    private NetworkInfo activeNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    void onConnectivityChanged() {
        NetworkInfo info = activeNetwork();
        boolean nowConnected = info != null && info.isConnected();
        boolean nowWifi = nowConnected && info.getType() == ConnectivityManager.TYPE_WIFI;
        // For example, going from Wi-Fi to no network clears both flags. That sends
        // onNetworkStateChanged(false) and then onWifiStateChanged(false), in that order.
        if (nowConnected != connected) {
            connected = nowConnected;
            for (NetStateListener l : listeners) l.onNetworkStateChanged(nowConnected);
        }
        if (nowWifi != wifi) {
            wifi = nowWifi;
            for (NetStateListener l : listeners) l.onWifiStateChanged(nowWifi);
        }
    }
}
