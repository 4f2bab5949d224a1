/*
 * RxJava filter that stores each access token into a shared Ref and passes only the successful
 * ones. A failure is reported to the login listener, which is then cleared.
 */
package app.wechat.login

import app.wechat.WeChatApi
import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

class AccessTokenPredicate (private val accessTokenRef: Ref.ObjectRef<AccessTokenInfo>) : Predicate<AccessTokenInfo> {

    override fun test(accessToken: AccessTokenInfo): Boolean {
        accessTokenRef.element = accessToken
        val result = accessToken.isSuccess()
        if (!result) {
            WeChatApi.loginListener?.onError(accessToken.errcode, accessToken.errmsg)
            WeChatApi.loginListener = null
        }
        return result
    }
}
