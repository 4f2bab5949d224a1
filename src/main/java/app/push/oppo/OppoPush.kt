/*
 * Connects the app to OPPO's HeyTap push in two stages driven by the base handler: preInit sets up
 * the push manager early, and initAfterAgree registers only on devices that support it. A
 * successful register callback passes the register id to TokenReporter, which stores it only when
 * it differs from the last stored token. Notification permission and the notification message also
 * come from the HeyTap side.
 */
package app.push.oppo

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.push.BasePushHandler
import app.push.stat.TokenReporter
import com.cs.bd.xpush.XLog
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService

/** OPPO (HeyTap) push: registers after agreement; a new register id is reported as the token. */
class OppoPush : BasePushHandler() {

    override fun preInit(application: Application) {
        HeytapPushManager.init(application, false)
    }

    override fun initAfterAgree(application: Application) {
        // Unsupported devices stop here, so no register call is made and no token is reported.
        if (!HeytapPushManager.isSupportPush(application)) {
            XLog.i("【Oppo】不支持推送")
            return
        }
        HeytapPushManager.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET",
            object : ICallBackResultService {
                override fun onRegister(responseCode: Int, registerID: String?) {
                    XLog.i("【Oppo】注册结果：$responseCode")
                    // A nonzero code or a null id is only logged, and the stored token stays as it
                    // was.
                    if (responseCode == 0 && registerID != null) {
                        TokenReporter.reportToken(application, registerID)
                    }
                }

                override fun onUnRegister(responseCode: Int) {
                }

                override fun onError(errorCode: Int, message: String?) {
                    XLog.i("【Oppo】注册失败：$errorCode $message")
                }
            })
    }

    override fun requestNotificationPermission(activity: Activity, launcher: ActivityResultLauncher<String>) {
        HeytapPushManager.requestNotificationPermission()
    }

    override fun getNotificationMsg(intent: Intent?): String? = intent?.extras?.toString()
}
