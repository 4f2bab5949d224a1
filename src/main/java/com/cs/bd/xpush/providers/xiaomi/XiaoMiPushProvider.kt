package com.cs.bd.xpush.providers.xiaomi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.push.BasePushHandler
import com.cs.bd.xpush.PushManager
import com.cs.bd.xpush.XLog
import com.xiaomi.mipush.sdk.NotificationClickedActivity
import com.xiaomi.push.gk
import com.xiaomi.push.service.receivers.NetworkStatusReceiver
import d.i0.a.a.a.b_2
import d.i0.c.a.c_2
import d.i0.c.a.d_2
import d.i0.c.a.i_2
import d.i0.c.a.m_2
import d.i0.d.h5
import d.i0.d.l5
import d.i0.d.n5.j_2
import d.i0.d.s
import java.util.concurrent.TimeUnit

/**
 * description : 小米
 */
class XiaoMiPushProvider : BasePushHandler() {
    companion object {
        const val TAG = "XiaoMiPushProviderTAG"
    }

    override fun requestNotificationPermission(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<String>
    ) {
        // 小米不在此申请通知权限
    }

    /**
     * Returns null when the intent or the "key_message" extra is missing.
     */
    override fun getNotificationMsg(intent: Intent?): String? {
        return intent?.getSerializableExtra("key_message")?.toString()
    }


    /**
     * Sets up Xiaomi push and schedules registration. d_2.a falls back to app when
     * applicationContext is null, so later steps always get a context.
     */
    override fun initAfterAgree(app: Application) {
        // 注册小米推送，必要时动态注册网络状态监听
        val pushConfiguration = i_2()
        d_2.g(app, "context")
        d_2.g("YOUR_MI_APP_ID", "appID")
        d_2.g("YOUR_MI_APP_TOKEN", "appToken")
        d_2.a = app.applicationContext
        if (d_2.a == null) {
            d_2.a = app
        }
        val context = d_2.a
        l5.c(context)
        // The network receiver is registered in code only when NetworkStatusReceiver.a() is false.
        // A registration failure is logged and setup continues.
        if (!NetworkStatusReceiver.a()) {
            val receiverContext = d_2.a
            try {
                val filter = IntentFilter()
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
                filter.addCategory("android.intent.category.DEFAULT")
                h5.a(receiverContext.applicationContext, NetworkStatusReceiver(null), filter, 2)
            } catch (e: Throwable) {
                b_2.d("dynamic register network status receiver failed:$e")
            }
            s.e(d_2.a)
        }
        // The configuration built above is attached before the register task is scheduled.
        val clientManager = m_2.c(d_2.a)
        clientManager.b = pushConfiguration
        clientManager.c = j_2.b(clientManager.a_5).f(gk.AggregatePushSwitch.a(), true)
        val scheduler = d.i0.d.d_2.a(context)
        val registerTask = c_2("YOUR_MI_APP_ID", "YOUR_MI_APP_TOKEN", null, null)
        // A delay of 0 runs registration as soon as the scheduler picks it up. The "register"
        // result is handled in XiaomiPushMessageReceiver.onCommandResult.
        scheduler.a.schedule(registerTask, 0, TimeUnit.SECONDS)
        // Each call adds another lifecycle callback, so calling this twice doubles the onDismiss
        // calls.
        observeActivityLifecycle(app)
    }


    /**
     *  观察是否通过点击推送进入应用
     */
    private fun observeActivityLifecycle(application: Application) {
        // 注册生命周期回调
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {
                // Fires on every start of the click activity, not only the first.
                if (activity is NotificationClickedActivity) {
                    XLog.i("【小米】点击推送进入应用")
                    PushManager.callback?.onDismiss()
                }
            }
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }


}
