package ad.stats;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Start time (ms) of each ad request, by request id. */
public final class RequestTimeTracker {
    public static final Map<String, Long> requestTimes = new ConcurrentHashMap<>();

    private RequestTimeTracker() {
    }
}
