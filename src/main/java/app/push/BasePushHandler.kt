/*
 * Gives push handlers no-op defaults for pre-consent setup and for notification permission
 * requests, so subclasses override only what they need.
 */
package app.push

import android.app.Activity
import android.app.Application
import androidx.activity.result.ActivityResultLauncher

abstract class BasePushHandler : PushNotificationHandler {
    open fun preInit(application: Application) {
        // 不需要同意隐私协议，即可初始化sdk的操作
    }

    open fun requestNotificationPermission(
        activity: Activity,
        launcher: ActivityResultLauncher<String>
    ) {
    }
}
