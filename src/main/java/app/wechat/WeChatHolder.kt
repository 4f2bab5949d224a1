/*
 * Process-wide holder for the application context and for whether the WeChat app is registered.
 */
package app.wechat

import android.content.Context

object WeChatHolder {
    @JvmField
    var appContext: Context? = null

    @JvmField
    var isRegistered = false
}
