/*
 * Initializes push after consent and reads a notification message from an intent.
 */
package app.push

import android.app.Application
import android.content.Intent

interface PushNotificationHandler {
    fun initAfterAgree(application: Application)

    fun getNotificationMsg(intent: Intent?): String?
}
