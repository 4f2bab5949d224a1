/*
 * Retrofit endpoints for WeChat OAuth: one exchanges for an access token and one fetches user
 * info. Each takes its query parameters as a map and returns an Observable.
 */
package app.wechat.net

import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import com.cs.bd.wechathelper.net.response.WeChatUserInfo
import io.reactivex.Observable
import java.util.HashMap
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface WeChatApiService {
    @GET("sns/oauth2/access_token")
    fun getAccessToken(@QueryMap params: HashMap<String, String>): Observable<AccessTokenInfo?>?

    @GET("sns/userinfo")
    fun getUserInfo(@QueryMap params: HashMap<String, String>): Observable<WeChatUserInfo?>?
}
