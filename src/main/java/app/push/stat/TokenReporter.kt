package app.push.stat

import android.content.Context
import com.cs.bd.xpush.XLog

/** Keeps the device's latest push token (SharedPreferences "push_token", key "token"). */
object TokenReporter {
    @JvmStatic
    fun reportToken(context: Context, token: String) {
        val prefs = context.getSharedPreferences("push_token", Context.MODE_PRIVATE)
        if (prefs.getString("token", null) != token) {
            prefs.edit().putString("token", token).apply()
            XLog.i("push token: $token")
        }
    }
}
