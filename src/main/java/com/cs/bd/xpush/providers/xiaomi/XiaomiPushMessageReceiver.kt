/*
 * Receives MiPush broadcasts. An arrived notification is reported as shown, while a clicked one is
 * reported as dismissed and its intent_uri extra is opened inside this app. Pass-through messages
 * are only logged. A successful register result sends the registration id to TokenReporter as the
 * user token.
 */
package com.cs.bd.xpush.providers.xiaomi

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import java.net.URISyntaxException
import app.push.stat.TokenReporter
import com.cs.bd.xpush.PushManager
import com.cs.bd.xpush.XLog
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver
import com.xiaomi.mipush.sdk.MiPushClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class XiaomiPushMessageReceiver : PushMessageReceiver() {

    override fun onNotificationMessageArrived(context: Context, msg: MiPushMessage) {
        val receivedMessageText = "【小米】接收到消息：\n $msg"
        XLog.i(receivedMessageText)
        PushManager.callback?.run {
            this.onShow()
        }
    }

    override fun onNotificationMessageClicked(context: Context, msg: MiPushMessage) {
        val receivedMessageText = "【小米】用户点击通知 \n $msg"
        XLog.i(receivedMessageText)

        PushManager.callback?.onDismiss()

        // 自动跳转至应用内的对应页面
        CoroutineScope(Dispatchers.Main).launch {
            // A message without an intent_uri extra stops here, after the dismiss report, and no
            // page is opened.
            val uri = msg.extra["intent_uri"] ?: run {
                return@launch
            }
            XLog.i("【小米】启动对应的页面：$uri")
            // 使用 Intent.parseUri 方法将字符串转换回 Intent 对象
            val intent = try {
                // URI_INTENT_SCHEME reads the intent: form written by Intent.toUri, such as
                // intent:#Intent;component=pkg/.Cls;end; a malformed string is logged and ends the
                // coroutine.
                Intent.parseUri(uri, Intent.URI_INTENT_SCHEME)
            } catch (e: URISyntaxException) {
                XLog.i("【小米】intent_uri 无法解析：$uri")
                return@launch
            }
            // 仅允许跳转至本应用内的页面
            intent.selector = null
            // Clearing the selector and every URI grant flag keeps the parsed string from picking
            // a target by itself or handing content permissions on.
            intent.removeFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            )
            val component = intent.component
            // An explicit component in another package aborts; with no component the intent is
            // allowed, and the package set below limits resolution to this app.
            if (component != null && component.packageName != context.packageName) {
                return@launch
            }
            intent.`package` = context.packageName
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) // 从外部应用启动，需要指定新任务

            try {
                // When no activity in this package matches, the failure is only logged.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                XLog.i("【小米】未找到对应的页面：$uri")
            }

        }

    }

    /**
     * 透传消息处理
     */
    override fun onReceivePassThroughMessage(context: Context, msg: MiPushMessage) {
        val receivedMessageText = "【小米】收到透传消息：\n $msg"
        XLog.i(receivedMessageText)
    }

    /**
     * 服务器响应结果
     */
    override fun onCommandResult(context: Context, msg: MiPushCommandMessage) {
        val receivedMessageText = "【小米】服务器响应结果：\n $msg"
        XLog.i(receivedMessageText)
        // Only the register command is acted on; resultCode 0 means success, and any other code is
        // just logged above.
        if ("register" == msg.command) {
            if (msg.resultCode.toInt() == 0) {
                // 注册成功
                // 上传用户token
                // 获取到的小米用户token
                val userToken = MiPushClient.getRegId(context)
                val receivedMessageText = "【小米】用户token：\n $userToken"
                XLog.i(receivedMessageText)
                // The token is read through getRegId instead of from the command message and then
                // passed to TokenReporter.
                TokenReporter.reportToken(context, userToken)
            }
        }
    }

}
