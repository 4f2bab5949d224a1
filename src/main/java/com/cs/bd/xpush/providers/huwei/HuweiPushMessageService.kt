/*
 * Receives Huawei push callbacks: each incoming message is logged and reported to the shared
 * PushManager callback as shown, and each new token is logged and, when not null, sent to
 * TokenReporter.
 */
package com.cs.bd.xpush.providers.huwei

import app.push.stat.TokenReporter
import com.cs.bd.xpush.PushManager
import com.cs.bd.xpush.XLog
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuweiPushMessageService : HmsMessageService() {
    /**
     * 功能描述：处理透传消息和通知消息。
     *
     * @param message 透传消息或通知消息对象。
     */
    override fun onMessageReceived(message: RemoteMessage?) {
        super.onMessageReceived(message)

        val receivedMessageText = "【华为】onMessageReceived接收到消息：${message}"
        XLog.i(receivedMessageText)

        // Does nothing when no callback is registered.
        PushManager.callback?.run {
            this.onShow()
        }

    }

    /**
     * 功能描述：token更新。
     *
     * @param token 获取到的用户token
     */
    override fun onNewToken(token: String?) {
        val userTokenText = "【华为】获取用户token成功：$token"
        XLog.i(userTokenText)
        token?.let {
            TokenReporter.reportToken(applicationContext, token)
        }
    }

}
