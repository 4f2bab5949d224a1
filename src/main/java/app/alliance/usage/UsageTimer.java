/*
 * Holds shared foreground-time state that ActivityLifecycleTracker reads and updates: the running
 * total, a fallback start mark, and resume times per activity hash code.
 */
package app.alliance.usage;

import android.app.Application;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * 前台活跃时长统计核心，精准单调计时
 */
public final class UsageTimer {

    public Application application;

    public long totalForegroundTime = 0;
    public long lastTimestamp = currentElapsedMillis();
    public final Map<Integer, Long> resumeTimes = new HashMap<>();

    public interface UsageListener {}

    public static long currentElapsedMillis() {
        // Derived from elapsedRealtimeNanos, which keeps counting through deep sleep and ignores
        // wall-clock changes; dividing by 1,000,000 truncates to whole milliseconds.
        return SystemClock.elapsedRealtimeNanos() / 1_000_000L;
    }

    public long getTotalForegroundTime() {
        return totalForegroundTime;
    }

    public void setTotalForegroundTime(long totalForegroundTime) {
        this.totalForegroundTime = totalForegroundTime;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public void updateLastTimestamp() {
        this.lastTimestamp = currentElapsedMillis();
    }

    public Map<Integer, Long> getResumeTimes() {
        return resumeTimes;
    }
}
