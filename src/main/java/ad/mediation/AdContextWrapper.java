/*
 * Resolves the Activity behind a Context and picks which Context to use: the Activity once the
 * subclass reports ready, otherwise the wrapper itself.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public abstract class AdContextWrapper extends ContextWrapper {

    public static final int DEFAULT_STATE = 0;

    /**
     * Returns an Activity as is, asks an AdContextWrapper for its own, and returns null for any
     * other type or null.
     */
    public static Activity getActivity(Context context) {
        if (context instanceof Activity) return (Activity) context;
        if (context instanceof AdContextWrapper) {
            return ((AdContextWrapper) context).getActivity();
        }
        return null;
    }

    public Activity getActivity() {
        return null;
    }

    public abstract boolean isReady();

    public Context getContext() {
        Activity activity = getActivity();
        if (isReady() && activity != null) {
            return activity;
        }
        return this;
    }

    protected AdContextWrapper() {
        super(null);
    }

}
