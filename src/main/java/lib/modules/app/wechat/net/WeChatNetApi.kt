package lib.modules.app.wechat.net

import app.wechat.net.RetrofitClient
import app.wechat.net.WeChatApiService
import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * WeChat OAuth calls as RxJava steps.
 */
object WeChatNetApi {

    val service: WeChatApiService by lazy { RetrofitClient.getRetrofit().create(WeChatApiService::class.java) }

    /** Exchanges the authorization code (appid, secret, code, grant_type) for an access token. */
    @Suppress("UNCHECKED_CAST")
    val accessTokenRequest = Function<HashMap<String, String>, Observable<AccessTokenInfo>> { params ->
        service.getAccessToken(params) as Observable<AccessTokenInfo>
    }
}
