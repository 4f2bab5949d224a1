/*
 * Handles Vivo notification clicks by running the base handling and then logging the click; the
 * PushManager callback is not told here.
 */
package com.cs.bd.xpush.providers.vivo

import android.content.Context
import com.cs.bd.xpush.XLog
import com.vivo.push.model.UPSNotificationMessage
import com.vivo.push.sdk.OpenClientPushMessageReceiver

class VivoPushMessageReceiver : OpenClientPushMessageReceiver() {


    override fun onNotificationMessageClicked(context: Context?, message: UPSNotificationMessage?) {
        super.onNotificationMessageClicked(context, message)
        XLog.i("【Vivo】点击通知栏消息")
    }


}
