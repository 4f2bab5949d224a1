package app.alliance.usage;

import android.app.Activity;
import android.content.Context;

import com.cs.bd.jaltanor.MainApplication;

/** The activity the SDK parts draw on: the app's current (last resumed) activity. */
public final class ActivityTracker {

    private ActivityTracker() {
    }

    /** The activity of the reference while it lives, else the current activity (null before the app has one). */
    public static Context resolveContext(java.lang.ref.WeakReference<Activity> activityRef) {
        Activity activity = activityRef == null ? null : activityRef.get();
        return activity != null ? activity : getCurrentActivity();
    }

    /** The current activity, or null before the app has one. */
    public static Activity getCurrentActivity() {
        try {
            java.lang.ref.WeakReference<Activity> ref = MainApplication.appLifecycleManager.getActivityRef();
            return ref == null ? null : ref.get();
        } catch (RuntimeException notStarted) {
            return null;
        }
    }
}
