/* Stand-in for the commerce SDK's worker (lib.commerce.sdk.base.utils.thread.AppExecutor): a handler on one background thread. */
package lib.commerce.sdk.base.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;

public class AppExecutor {
    private static volatile AppExecutor instance;

    public final Handler handler;

    private AppExecutor() {
        HandlerThread thread = new HandlerThread("commerce-sdk-worker");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static AppExecutor getInstance() {
        if (instance == null) {
            synchronized (AppExecutor.class) {
                if (instance == null) {
                    instance = new AppExecutor();
                }
            }
        }
        return instance;
    }
}
