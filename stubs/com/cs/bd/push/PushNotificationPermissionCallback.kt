package com.cs.bd.push

import androidx.activity.result.ActivityResultCallback

/**
 * Stand-in for the push SDK's notification-permission result callback
 * (com.cs.bd.push.PushNotificationPermissionCallback): the home screen registers it for the
 * POST_NOTIFICATIONS request; the stand-in does nothing with the user's answer.
 */
object PushNotificationPermissionCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
    }
}
