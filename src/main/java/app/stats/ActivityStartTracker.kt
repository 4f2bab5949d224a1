/*
 * Reports the first created activity's class name to statistics once per process, but only after
 * the SDK is marked ready; SdkInitializer sets sdkReady and calls safelySendPage, so either event
 * may come first.
 */
package app.stats

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cs.bd.jaltanor.statistics.Keys104
import java.util.concurrent.atomic.AtomicBoolean

class ActivityStartTracker(private val application: Application) : Application.ActivityLifecycleCallbacks {

    private var pageName: String? = null
    var sdkReady = false

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun safelySendPage() {
        val name = pageName
        if (name != null && sdkReady && reportedOnce.compareAndSet(false, true)) {
            StatsLogger.logOperation(Keys104.App.users_interface.name, name)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Unregisters itself so only the first created activity is recorded.
        application.unregisterActivityLifecycleCallbacks(this)
        pageName = activity.javaClass.simpleName
        safelySendPage()
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Shared by all instances, so the page is reported at most once per process even if
         * several trackers exist.
         */
        private val reportedOnce = AtomicBoolean(false)
    }
}
