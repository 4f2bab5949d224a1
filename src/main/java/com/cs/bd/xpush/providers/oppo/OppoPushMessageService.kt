/*
 * Receives Oppo data messages, passes each to the base service first and then only logs it,
 * without notifying PushManager.
 */
package com.cs.bd.xpush.providers.oppo

import android.content.Context
import com.cs.bd.xpush.XLog
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.service.DataMessageCallbackService

class OppoPushMessageService : DataMessageCallbackService() {

    override fun processMessage(context: Context, msg: DataMessage) {
        super.processMessage(context, msg)
        val receivedMessageText = "【Oppo】AppPushMessageService：收到推送消息：\n $msg"
        XLog.i(receivedMessageText)

    }
}
