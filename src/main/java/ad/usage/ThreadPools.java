package ad.usage;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The SDK parts' shared scheduler (repeating prompt animations and the like). */
public final class ThreadPools {
    public static final ThreadPools instance = new ThreadPools();

    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(2);

    private ThreadPools() {
    }
}
