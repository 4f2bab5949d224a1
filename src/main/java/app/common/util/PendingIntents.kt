package app.common.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

/** PendingIntent helpers that add FLAG_IMMUTABLE where Android 12 and later require a mutability flag. */
object PendingIntents {
    @JvmStatic
    fun getBroadcast(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent {
        val fullFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) flags or PendingIntent.FLAG_IMMUTABLE else flags
        return PendingIntent.getBroadcast(context, requestCode, intent, fullFlags)
    }
}
