/*
 * Callbacks for WeChat login; success delivers the access token and the user info, which may be
 * null.
 */
package app.wechat.callback

import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import com.cs.bd.wechathelper.net.response.WeChatUserInfo

interface WeChatLoginListener {
    fun onStart()
    fun onFinish()
    fun onSuccess(accessToken: AccessTokenInfo, userInfo: WeChatUserInfo?)
    fun onError(errCode: Int?, errMsg: String?)
    fun onCancel()
}
