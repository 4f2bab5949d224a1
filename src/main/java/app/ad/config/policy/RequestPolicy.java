package app.ad.config.policy;

import android.content.Context;

/** When an A/B config request may run again: the last request time, the interval and the retries allowed. */
public interface RequestPolicy {
    void saveRequestTime(Context context);

    long getLastRequestTime(Context context);

    int getRetryCount();

    long getRequestInterval();
}
