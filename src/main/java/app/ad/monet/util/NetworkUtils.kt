package app.ad.monet.util

import android.content.Context
import android.widget.Toast
import app.alliance.usage.CommonUtils
import app.log.ToastUtils

/** Network state and the short messages shown about it. */
object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = CommonUtils.isNetworkAvailable(context)

    /** Shows [message] in the app's toast, for a long time when [longDuration]. */
    @JvmStatic
    fun showToast(context: Context?, message: String, longDuration: Boolean) {
        ToastUtils.show(message, if (longDuration) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
    }
}
