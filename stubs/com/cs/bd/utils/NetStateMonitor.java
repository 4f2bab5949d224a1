/*
 * Stand-in for the commerce SDK's network state monitor (com.cs.bd.utils.NetStateMonitor): one receiver of the
 * system's connectivity broadcast that tells the registered listeners when the network comes and goes.
 */
package com.cs.bd.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One receiver, registered at most once per instance, checks the active network on each
 * connectivity broadcast. It then calls onConnectionChanged on every listener in a copy of the
 * list taken under lock, and calls onNetStateChanged only when the state differs from the last one
 * seen.
 */
public class NetStateMonitor {
    public static volatile NetStateMonitor instance;
    public static final Object lock = new Object();
    public static final List<NetStateListener> listeners = new ArrayList<>();

    public interface NetStateListener {
        void onNetStateChanged(boolean connected);

        void onConnectionChanged(boolean connected);
    }

    private final Context context;
    private BroadcastReceiver receiver;
    private boolean connected;

    public NetStateMonitor(Context context) {
        this.context = context.getApplicationContext();
        connected = isConnected();
    }

    @SuppressWarnings("deprecation")
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Registers the connectivity receiver once. */
    @SuppressWarnings("deprecation")
    public synchronized void registerReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                boolean now = isConnected();
                boolean changed = now != connected;
                connected = now;
                List<NetStateListener> copy;
                synchronized (lock) {
                    copy = new ArrayList<>(listeners);
                }
                for (NetStateListener listener : copy) {
                    listener.onConnectionChanged(now);
                    if (changed) {
                        listener.onNetStateChanged(now);
                    }
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
