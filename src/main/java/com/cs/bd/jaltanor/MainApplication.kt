/*
 * Brings up the app's process-wide services, but only in the app's main process. attachBaseContext
 * and onCreate each run the same check: find this pid among the running processes and compare that
 * process's name with the package name. attachBaseContext then only creates the lazy
 * SdkInitializer and touches AppState early. onCreate sets the companion fields, starts storage,
 * assets, config, network monitoring, tracking, the player, OpenCV, the face client and crash
 * reporting in that order, and then either runs the SDK initializer or waits for the user
 * agreement. Reading the lateinit companion fields before onCreate sets them throws.
 */
package com.cs.bd.jaltanor

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import app.device.info.ProcessUtils
import app.agreement.UserAgreement
import app.bootstrap.AgreeObserver
import app.bootstrap.SdkInitializer
import d.m.a.h.account.ActivityLifecycleTracker
import d.m.a.h.account.AppState
import com.cs.bd.jaltanor.data.ProcessLifecycleCallback
import com.cs.bd.jaltanor.networkmonitor.NetworkMonitorManager
import com.kk.taurus.exoplayer.ExoMediaPlayer
import com.kk.taurus.playerbase.config.PlayerConfig
import com.kk.taurus.playerbase.config.PlayerLibrary
import com.kk.taurus.playerbase.entity.DecoderPlan
import com.kk.taurus.playerbase.log.PLog
import com.kk.taurus.playerbase.record.PlayRecordManager
import app.editor.listener.VideoCacheManager
import app.stats.ActivityStartTracker
import com.cs.bd.jaltanor.util.kit.StoreKit
import com.cs.bd.xpush.PushManager
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import org.opencv.android.StaticHelper

class MainApplication : Application() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // 仅在主进程中初始化
        val pid = android.os.Process.myPid()
        val pkgName = packageName
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processList = manager.runningAppProcesses
        var isMain = false
        // If no running entry has this pid, isMain stays false and all setup is skipped.
        for (appProcess in processList) {
            if (appProcess.pid == pid) {
                isMain = pkgName == appProcess.processName
                break
            }
        }
        if (!isMain) return
        // 提前创建初始化器并加载全局数据对象
        appInitializer.value
        // Naming the AppState object here makes it initialize now, before onCreate.
        AppState
    }

    override fun onCreate() {
        super.onCreate()
        // 仅在主进程中初始化
        val pid = android.os.Process.myPid()
        val pkgName = packageName
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processList = manager.runningAppProcesses
        var isMain = false
        for (appProcess in processList) {
            if (appProcess.pid == pid) {
                isMain = pkgName == appProcess.processName
                break
            }
        }
        if (!isMain) return
        // instance must be set here, because it is read back further down as the Application for
        // the tracker check.
        instance = this
        appLifecycleManager = AppLifecycleManager(this)
        // 推送预初始化, 同样只在主进程
        val pushPid = android.os.Process.myPid()
        val pushPkgName = packageName
        val pushManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pushProcessList = pushManager.runningAppProcesses
        var isPushMain = false
        for (appProcess in pushProcessList) {
            if (appProcess.pid == pushPid) {
                isPushMain = pushPkgName == appProcess.processName
                break
            }
        }
        // This is the same main-process test as above, run again just before push pre-init, which
        // happens ahead of MMKV and every later step.
        if (isPushMain) {
            PushManager.pushProvider.preInit(this)
        }
        val sdkInitializer = appInitializer.value
        // MMKV is set up before the launch count is read from StoreKit.mmkv further down.
        MMKV.initialize(sdkInitializer.application)
        // The demo photos and asset videos the album, the demo screens and the model choice open.
        initAssetsFile(sdkInitializer.application)
        AppConfig.initConfig()
        AppConfig.initAbConfig()
        ClientSdkInitManager.getInstance()
        NetworkMonitorManager.getInstance().init(this)
        val application: Application = instance
        // The ActivityStartTracker listener is installed only when the process name equals the
        // package name.
        if (ProcessUtils.getProcessName(application) == application.packageName) {
            app.stats.SdkInitializer.pendingListener = ActivityStartTracker(application)
        }
        // 基础全局信息初始化
        AppState.recordEvent("ad_app_run_count", true)
        sdkInitializer.application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker()) // activity 生命周期监测
        ProcessLifecycleOwner.get().lifecycle.addObserver(ProcessLifecycleCallback()) // 数据初始化
        // AppState is marked ready only after the run-count event and both lifecycle observers are
        // registered.
        AppState.markReady()
        // The launch count is the stored value plus one: with no stored key it is 0 + 1 = 1, and a
        // stored 4 gives 5.
        appLifecycleManager.launchCount =
            StoreKit.mmkv.getInt("key_app_launch_count", 0) + 1
        // 播放器配置: 注册 ExoPlayer 并设为默认
        PLog.LOG_OPEN = true
        // The plan id and the default plan id must both be 2. Play records are switched on only
        // after the plan and the default are in place.
        PlayerConfig.addDecoderPlan(
            DecoderPlan(
                2,
                ExoMediaPlayer::class.java.name,
                "ExoPlayer"
            )
        )
        PlayerConfig.setDefaultPlanId(2)
        PlayerConfig.playRecord(true)
        // Play records are capped at 100 entries.
        PlayRecordManager.setRecordConfig(PlayRecordManager.RecordConfig.Builder().setMaxRecordCount(100).build())
        PlayerLibrary.init(sdkInitializer.application.applicationContext)
        VideoCacheManager.appContext = sdkInitializer.application
        StaticHelper.initOpenCV(false)
        // The on-device face SDK client that the face checks and face screens use (FaceAppUtil.instance).
        com.cs.bd.jaltanor.util.FaceAppUtil(sdkInitializer.application)
        CrashReport.initCrashReport(sdkInitializer.application, "YOUR_BUGLY_APP_ID", false)
        // 获取用户协议状态， 同意状态下才初始化 SDK
        val userAgreement = UserAgreement
        // With the agreement already given, the SDKs start now. Otherwise an AgreeObserver holding
        // the same initializer watches agreementState with observeForever, which has no lifecycle
        // owner to end it.
        if (userAgreement.isUserAgreed()) {
            sdkInitializer.initSdks()
        } else {
            // 监听用户协议同意消息
            userAgreement.agreementState.observeForever(AgreeObserver(sdkInitializer))
        }
    }

    /**
     * lateinit fields are set only by onCreate in the main process.
     */
    companion object {
        @JvmStatic
        lateinit var instance: MainApplication

        @JvmStatic
        lateinit var appLifecycleManager: AppLifecycleManager

        /**
         * getLifecycleManager and getStartupInfo both return this same appLifecycleManager.
         */
        @JvmStatic
        fun getLifecycleManager(): AppLifecycleManager = appLifecycleManager

        /** The application for Kotlin callers that use the getter's name. */
        @JvmName("application")
        fun getInstance(): MainApplication = instance

        /** What started this process's current run (see [AppLifecycleManager.getType]). */
        @JvmStatic
        fun getStartupInfo(): AppLifecycleManager = appLifecycleManager
    }

    /**
     * Created once on the first read of value, which is attachBaseContext in the main process, so
     * onCreate gets the same instance.
     */
    private val appInitializer: Lazy<SdkInitializer> = lazy { SdkInitializer(this) }
}
