/*
 * Tracks activities and foreground/background transitions for the whole process. Built with the
 * application, it registers itself both as activity lifecycle callbacks and as a process lifecycle
 * observer. A count of started activities marks going to the background (the count reaches zero on
 * stop) and coming back (the first start while in the background). Coming back sets resumeFlag and
 * calls any privacy listener registered for that activity. If the user has agreed, it also logs
 * app_start and then either requests a splash ad or hands off to HotStartAds. The launch-state
 * getters all return 1 for a first launch, 2 for a later launch and 3 for a return from the
 * background. startActivity pairs each navigation with a 5 s timer that onActivityCreated cancels.
 */
package com.cs.bd.jaltanor

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.bootstrap.PrivacyListener
import app.splash.flow.HotStartAdListener
import app.splash.flow.HotStartAds
import app.agreement.UserAgreement
import app.teldevex.data.TeldeVexHelper
import app.logging.Logger2
import app.stats.StatsLogger
import app.ui.util.TimerManager
import com.cs.bd.jaltanor.ad.funcproxy.splash.SplashAdProxy
import com.cs.bd.jaltanor.func.home.ui.HomeActivity
import com.cs.bd.jaltanor.func.home.ui.HomeCoordinatorActivity
import com.cs.bd.jaltanor.func.home.ui.HomeWaterfallActivity
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.cs.bd.jaltanor.util.kit.StoreKit
import java.lang.ref.WeakReference

// 应用生命周期管理器
@Suppress("SimpleRedundantLet")
class AppLifecycleManager(private val app: MainApplication) :
    DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * The most recently created activity, held weakly. It is cleared when that same activity is
     * destroyed.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Activities started and not yet stopped. Its changes between 0 and 1 mark the background and
     * foreground transitions.
     */
    private var startedCount = 0
    /**
     * Set on a return from the background, or when a home page is created while in the background.
     * This class never resets it, so every later launch-state read gives 3.
     */
    var resumeFlag = false
    var inBackground = false
    /**
     * Set by the process onStop. onStart reads and clears it to tell a return to the foreground
     * apart from the first start.
     */
    private var wasStopped = false

    /**
     * Strong references to every activity created and not yet destroyed. The startActivity timeout
     * finishes all of them.
     */
    private val activityStack = mutableListOf<Activity>()

    /**
     * Name of the activity whose stop sent the app to the background. isOnHomePage and the
     * hot-start ad calls read it.
     */
    private var lastActivityName: String = ""

    /**
     * Privacy listeners keyed by activity simple name. An entry is removed when an activity with
     * that name is destroyed.
     */
    val callbacks = mutableMapOf<String, PrivacyListener>()

    // 获取当前启动状态
    fun getLaunchState(): Int {
        // resumeFlag is checked first, so a process that has come back from the background reports
        // 3 even when launchCount is 1.
        return when {
            resumeFlag -> 3
            launchCount == 1 -> 1
            else -> 2
        }
    }

    /** The user type of this start: the launch state, 1 for a new user's first launch. */
    fun getUserType(): Int = getLaunchState()

    /**
     * Stays 1 until updateLaunchCount reads the persisted count. Until then, getLaunchState
     * reports a first launch.
     */
    var launchCount: Int = 1

    /**
     * True only while in the background and when the last stopped activity was one of the three
     * home screens.
     */
    fun isOnHomePage(): Boolean {
        return inBackground && (lastActivityName == HomeActivity::class.java.simpleName
                || lastActivityName == HomeWaterfallActivity::class.java.simpleName
                || lastActivityName == HomeCoordinatorActivity::class.java.simpleName
                )
    }

    /**
     * Registration happens in the constructor, so activities that start before this object exists
     * are not counted.
     */
    init {
        app.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun updateLaunchCount() {
        // The persisted count plus one. With nothing stored it becomes 1, the value getLaunchState
        // treats as a first launch.
        launchCount = StoreKit.getMmkv().decodeInt("key_app_launch_count", 0) + 1
        StoreKit.getMmkv().encode("key_app_launch_count", launchCount)
    }

    /** The launch state (see [getLaunchState]) as the buy-channel code reads it. */
    fun getType(): Int = getLaunchState()

    /** Not back from the background: the home pages load fresh data. */
    val isFirstEnterProcess: Boolean get() = !resumeFlag

    /** A start that goes to the home or intro pages without the splash flow counts as a launch. */
    fun onHomePageCreate() = updateLaunchCount()

    /** The launch state under the names the screens use: 1 first launch, 2 later launch, 3 back from background. */
    fun getStartType(): Int = getLaunchState()

    fun launchType(): Int = getLaunchState()

    fun launchFrom(): Int = getLaunchState()

    val launchSource: Int get() = getLaunchState()

    /** Back from the background in this process: the home pages keep their cached cards. */
    val isWarmStart: Boolean get() = resumeFlag

    val skipRefresh: Boolean get() = resumeFlag

    val enteredHome: Boolean get() = resumeFlag

    /** The buy-channel type stored for this user (-1 while none is known). */
    val channelType: Int get() = TeldeVexHelper.getTeldeVexInfo(app).teldeVexType ?: -1

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val activityName = activity::class.java.simpleName
        // Cancels the startActivity timeout keyed by this class's simple name, since the target
        // has now been created.
        TimerManager.cancelTask(activityName)
        Logger2.debug(TAG){ "${activity::class.java.simpleName} Created"}
        activityStack.add(activity)
        activityRef = WeakReference(activity)
        val isHomeActivity = isOnHomePage()
        if (isHomeActivity) {
            resumeFlag = true
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val activityName = activity::class.java.simpleName
        activityStack.remove(activity)
        callbacks.remove(activityName)
        // Clears the reference only if it still points at this activity, so a newer activity's
        // reference survives.
        if (activityRef?.get() == activity) {
            activityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        val activityName = activity::class.java.simpleName
    }

    override fun onActivityResumed(activity: Activity) {
        val activityName = activity::class.java.simpleName
    }

    override fun onActivityStarted(activity: Activity) {
        val activityName = activity::class.java.simpleName
        startedCount++

        if (startedCount == 1 && inBackground) {
            inBackground = false
            resumeFlag = true

            callbacks[activityName]?.onAgreed()

            val from = this@AppLifecycleManager.lastActivityName
            if (UserAgreement.isUserAgreed()) {
                StatsLogger.logEvent(
                    eventId = "app_start",
                    channel = "2",
                )

                // The splash proxy path runs only when both checks pass. Otherwise
                // HotStartAds.showHotStartAd handles the return.
                if(HotStartAds.canShowHotStartAd("Splash(HotStart)", activity, from, maxAdShowCount = 2) &&
                    HotStartAds.wasLastAdShownRecently("Splash(HotStart)", spKey = "key_last_open_ad_show", perShowMinutes = 2f)) {

                    val listener = HotStartAdListener(activity, from)
                    listener.apply {
                        SplashAdProxy(
                            context = activity,
                            sourceType = 4,
                            listener = this,
                            showWhenLoaded = true,
                        ).requestAd()
                    }
                } else {
                    HotStartAds.showHotStartAd(activity, from)
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        val activityName = activity::class.java.simpleName
        startedCount--

        if (startedCount <= 0 && !inBackground) {
            inBackground = true

            lastActivityName = activityName
            // A stop of AdActivity is reported to the listener registered for SplashActivity, not
            // under its own name.
            if (activityName == "AdActivity") {
                callbacks["SplashActivity"]?.onActivityReady(activity)
            } else {
                callbacks[activityName]?.onActivityReady(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Skipped on the first process start, because no onStop has happened yet.
        if (wasStopped) {
            // App 从后台返回前台时更新买量渠道信息
            if(UserAgreement.isUserAgreed()) TeldeVexHelper.queryOnlineTeldeVex(true)
        }
        wasStopped = false
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        wasStopped = true
    }

    // Activity 跳转逻辑
    fun <T> startActivity(context: Context, cls: Class<T>, intent: Intent) {
        Logger2.verbose(TAG) {
            "startActivity"
        }
        context.startActivity(intent)
        val name = cls.simpleName
        /**
         * 五秒钟之内如果没走到目标Activity的onCreate方法，就清空当前Activity栈
         */
        TimerManager.scheduleTask(name, {
            Logger2.warn(TAG) {
                "[${cls.simpleName}]五秒内还没有onCreate，就直接清activity栈"
            }
            MainThreadKit.runOnMainThread {
                activityStack.forEach {
                    it.finish()
                }
            }
        },
            5000L)
    }

    companion object {
        private const val TAG = "AppLifecycleManager"
    }

    /** Activities started and not yet stopped. */
    val activityCount: Int
        get() = startedCount
}
