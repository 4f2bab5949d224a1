/*
 * Builds the step that turns an access token into a user-profile request, passing the token's
 * access_token and openid to the WeChat service.
 */
package lib.modules.app.wechat.login

import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import com.cs.bd.wechathelper.net.response.WeChatUserInfo
import io.reactivex.Observable
import io.reactivex.functions.Function
import lib.modules.app.wechat.net.WeChatNetApi

/**
 * Reads the profile of the user an access token was issued for.
 */
object UserInfoRequest {

    /**
     * A null access_token or openid is sent as an empty string; the cast gives the service's
     * result the profile Observable type.
     */
    @Suppress("UNCHECKED_CAST")
    val userInfoRequest = Function<AccessTokenInfo, Observable<WeChatUserInfo>> { token ->
        val params = hashMapOf(
            "access_token" to (token.access_token ?: ""),
            "openid" to (token.openid ?: "")
        )
        WeChatNetApi.service.getUserInfo(params) as Observable<WeChatUserInfo>
    }
}
