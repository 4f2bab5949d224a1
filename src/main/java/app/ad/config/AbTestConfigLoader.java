package app.ad.config;

import android.content.Context;

import app.abtest.AbTestResponse;
import app.ad.config.policy.RequestPolicy;

/**
 * Loader of one A/B config business (its key, e.g. "534"); the policy says when it may request
 * again. Subclasses take the result or the failure code.
 */
public abstract class AbTestConfigLoader {
    public final Context context;
    public final String key;
    public final RequestPolicy policy;

    public AbTestConfigLoader(Context context, String key, RequestPolicy policy) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.key = key;
        this.policy = policy;
    }

    public abstract void onConfigResult(String key, AbTestResponse response);

    public abstract void onConfigFailed(String key, int code);
}
