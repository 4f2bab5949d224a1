/*
 * Watches activity creation across the application and records in the shared AppState when the
 * main UI first comes up. The other lifecycle callbacks change no state.
 */
package d.m.a.h.account

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.cs.bd.jaltanor.func.advance.AdvanceAgingActivity
import com.cs.bd.jaltanor.func.advance.AdvanceCartoonActivity
import com.cs.bd.jaltanor.func.home.ui.HomeActivity
import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity
import com.cs.bd.jaltanor.func.purchase.ui.base.AbsPurchaseActivity

/**
 * @Description: Activity 生命周期，用于跟踪应用状态
 * @ClassName: ActivityLifecycleTracker
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only these five activity types count as main UI; creating any other activity leaves the
        // flag as it is.
        if (activity is HomeActivity || activity is HomeWaterfallActivity || activity is AbsPurchaseActivity
            || activity is AdvanceCartoonActivity || activity is AdvanceAgingActivity
        ) {
            // The flag only ever goes from false to true here; nothing in this class resets it.
            if (!AppState.isMainUiCreated) {
                AppState.isMainUiCreated = true
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        " 应用状态: onActivityResumed：" + activity.localClassName
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        " 应用状态: onActivityStopped：" + activity.localClassName
    }

    override fun onActivityDestroyed(activity: Activity) {
        " 应用状态: onActivityDestroyed：" + activity.localClassName
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
    }
}
