/*
 * Delivers one network-state change to the subscribers registered with a NetworkMonitorManager,
 * built as a Runnable holding the manager and the new state. run walks the manager's subscribers
 * map, whose values are lists of MonitorMethod, and checks every entry in every list. A method is
 * called reflectively, with the state as its sole argument, only when its filter array contains
 * that state, and the manager's state field is then updated. Any exception, including checked ones
 * from Method.invoke, leaves run unwrapped through sneakyThrow.
 */
package app.netmonitor;

import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager;
import com.cs.bd.jaltanor.networkmonitor.NetworkState;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class NetworkStateNotifyRunnable implements Runnable {

    public final NetworkMonitorManager manager;
    public final NetworkState networkState;

    public NetworkStateNotifyRunnable(NetworkMonitorManager networkMonitorManager, NetworkState networkState) {
        this.manager = networkMonitorManager;
        this.networkState = networkState;
    }

    @Override
    public final void run() {
        try {
            NetworkMonitorManager networkMonitorManager = this.manager;
            NetworkState currentState = this.networkState;
            Intrinsics.checkNotNullParameter(networkMonitorManager, "this$0");
            Intrinsics.checkNotNullParameter(currentState, "$networkState");
            for (Map.Entry<Object, ArrayList<MonitorMethod>> entry : networkMonitorManager.subscribers.entrySet()) {
                Iterator<MonitorMethod> it = entry.getValue().iterator();
                while (it.hasNext()) {
                    MonitorMethod monitorMethod = it.next();
                    // A null filter array counts as no match, so that subscriber is never called.
                    // For example, filters {A, B} with state B match because indexOf returns 1,
                    // while state C gives -1 and no call.
                    NetworkState[] filters = monitorMethod.getFilters();
                    boolean matches = true;
                    if (filters != null) {
                        Intrinsics.checkNotNullParameter(filters, "<this>");
                        if (1 != (ArraysKt.indexOf(filters, currentState) >= 0 ? 1 : 0)) {
                            matches = false;
                        }
                    } else {
                        matches = false;
                    }
                    if (matches) {
                        Method method = monitorMethod.getMethod();
                        if (method != null) {
                            method.invoke(monitorMethod.getTarget(), currentState);
                        }
                        // The manager's state is written after each matching subscriber, even when
                        // its Method is null; when nothing matches, it keeps its old value.
                        networkMonitorManager.state = currentState;
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the reflective call's checked exceptions unwrapped.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
