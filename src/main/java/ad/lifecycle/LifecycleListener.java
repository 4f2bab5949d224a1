/*
 * Callback run once per dispatched lifecycle event, annotated for the main thread.
 */
package ad.lifecycle;

import androidx.annotation.MainThread;

public interface LifecycleListener {

    @MainThread
    void onEvent();
}
