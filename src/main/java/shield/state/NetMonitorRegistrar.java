/*
 * Runnable posted by ShieldController.init. It creates the shared NetStateMonitor on first use,
 * registers its receiver, and adds the listener to the monitor's static list.
 */
package shield.state;

import android.content.Context;

import com.cs.bd.utils.NetStateMonitor;

public class NetMonitorRegistrar implements Runnable {
    public final NetChangeListener listener;
    public final Context context;

    public NetMonitorRegistrar(NetChangeListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void run() {
        Context context = this.context;
        // Double-checked creation under the class lock, so concurrent runs build only one monitor.
        if (NetStateMonitor.instance == null) {
            synchronized (NetStateMonitor.class) {
                if (NetStateMonitor.instance == null) {
                    NetStateMonitor.instance = new NetStateMonitor(context);
                }
            }
        }
        NetStateMonitor monitor = NetStateMonitor.instance;
        NetChangeListener listener = this.listener;
        if (listener != null) {
            monitor.registerReceiver();
            synchronized (NetStateMonitor.lock) {
                // 避免重复注册
                int size = NetStateMonitor.listeners.size();
                for (int i = 0; i < size; i++) {
                    if (NetStateMonitor.listeners.get(i) == listener) {
                        return;
                    }
                }
                NetStateMonitor.listeners.add(listener);
            }
        }
    }

}
