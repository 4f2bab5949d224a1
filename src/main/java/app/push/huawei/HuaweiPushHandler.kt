/*
 * Huawei push handler that keeps HMS auto-initialization off until the user agrees, then turns it
 * on. getNotificationMsg returns the launch intent's extras as a string, or null when there are
 * none. When extras exist, it also tells PushManager's callback to dismiss.
 */
package app.push.huawei

import android.app.Application
import android.content.Intent
import app.push.BasePushHandler
import com.cs.bd.xpush.PushManager
import com.huawei.hms.push.HmsMessaging

class HuaweiPushHandler : BasePushHandler() {

    override fun getNotificationMsg(intent: Intent?): String? {
        val bundle = intent?.extras
        val msg = "【华为】打开启动页，传入的intent为：$bundle"
        if (bundle != null) {
            val xPush = PushManager
            val pushCallback = xPush.callback
            pushCallback?.onDismiss()
        }
        return bundle?.toString()
    }

    override fun initAfterAgree(application: Application) {
        // 开启自动初始化
        HmsMessaging.getInstance(application).isAutoInitEnabled = true
    }

    override fun preInit(application: Application) {
        HmsMessaging.getInstance(application).isAutoInitEnabled = false
    }
}
