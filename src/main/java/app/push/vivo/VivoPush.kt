/*
 * Starts vivo push once the user has agreed: the client is initialised and push is turned on. When
 * that reports STATE_OK with a register id, the id goes to TokenReporter as the device token.
 */
package app.push.vivo

import android.app.Application
import android.content.Intent
import app.push.stat.TokenReporter
import app.push.BasePushHandler
import com.cs.bd.xpush.XLog
import com.vivo.push.PushClient

/** vivo push: turned on after agreement; the regId is reported as the token. */
class VivoPush : BasePushHandler() {

    override fun initAfterAgree(application: Application) {
        val client = PushClient.getInstance(application)
        client.initialize()
        client.turnOnPush { state ->
            XLog.i("【vivo】打开推送：$state")
            // The id is read inside the callback, after push has been turned on.
            val regId = client.regId
            if (state == PushClient.STATE_OK && regId != null) {
                TokenReporter.reportToken(application, regId)
            }
        }
    }

    override fun getNotificationMsg(intent: Intent?): String? = intent?.extras?.toString()
}
