/*
 * Xiaomi push handler: initialization registers with MiPush and starts watching activity starts,
 * so that opening the app from a push notification is reported to the PushManager callback.
 * Permission requests do nothing on this provider, and the message text is read from an extra of
 * the launch intent.
 */
package com.cs.bd.xpush.providers.xiaomi

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import app.push.BasePushHandler
import com.cs.bd.xpush.PushManager
import com.cs.bd.xpush.XLog
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.NotificationClickedActivity
import com.xiaomi.mipush.sdk.PushConfiguration

/**
 * description : 小米
 */
class XiaoMiPushProvider : BasePushHandler() {
    companion object {
        const val TAG = "XiaoMiPushProviderTAG"
    }

    /**
     * Leaves the launcher unused, so PushManager.requestPermission shows no dialog when this
     * provider is selected.
     */
    override fun requestNotificationPermission(
        activity: Activity,
        activityResultLauncher: ActivityResultLauncher<String>
    ) {
        // 小米不在此申请通知权限
    }

    override fun getNotificationMsg(intent: Intent?): String? {
        // Gives null when the intent is null or has no key_message extra; otherwise the extra's
        // toString form.
        return intent?.getSerializableExtra("key_message")?.toString()
    }


    /**
     * Sets up Xiaomi push and registers with the app id and token; the client also registers its
     * network status receiver when needed.
     */
    override fun initAfterAgree(app: Application) {
        // 注册小米推送，必要时动态注册网络状态监听
        // The "register" result is handled in XiaomiPushMessageReceiver.onCommandResult.
        MiPushClient.registerPush(app, "YOUR_MI_APP_ID", "YOUR_MI_APP_TOKEN", PushConfiguration())
        // Each call adds another lifecycle callback, so onDismiss fires once per call made for
        // every notification click.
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
                // The MiPush click activity starting means the user came in from a notification,
                // so this reports onDismiss just as the receiver's click handler does.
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
