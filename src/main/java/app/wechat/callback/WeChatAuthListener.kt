/*
 * Callbacks for a WeChat auth flow; onSuccess may throw JSONException.
 */
package app.wechat.callback

import org.json.JSONException

interface WeChatAuthListener {
    fun onStart()
    fun onFinish()
    @Throws(JSONException::class)
    fun onSuccess()
    fun onError(errCode: Int?, errMsg: String?)
    fun onCancel()
}
