/*
 * Wraps an IWXAPI created for this context and turns exceptions from its install check, app
 * registration and request sending into a false result. Each helper takes the IWXAPI to use as a
 * parameter rather than using api. The companion holds the login and pay listeners for the whole
 * process, so other classes such as AccessTokenPredicate can report outcomes.
 */
package app.wechat

import android.content.Context
import app.wechat.callback.WeChatAuthListener
import app.wechat.callback.WeChatLoginListener
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatApi(val context: Context) {
    val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)

    companion object{
        private const val LOG_TAG = "a"

        // Static, so it outlives the WeChatApi instance; AccessTokenPredicate clears it after a
        // failed token.
        @JvmField
        var loginListener: WeChatLoginListener? = null

        @JvmField
        var payListener: WeChatAuthListener? = null
    }

    fun isWxAppInstalled(wxApi: IWXAPI): Boolean {
        return try {
            wxApi.isWXAppInstalled
        } catch (e: Exception) {
            val msg = "Get isWXAppInstalled error: ${e.message}"
            false
        }
    }

    fun registerApp(wxApi: IWXAPI, appId: String): Boolean {
        return try {
            val result = wxApi.registerApp(appId)
            val msg = "registerApp($appId): $result"
            result
        } catch (e: Exception) {
            val msg = "registerApp($appId) error: ${e.message}"
            false
        }
    }

    fun sendReq(wxApi: IWXAPI, req: BaseReq): Boolean {
        return try {
            val result = wxApi.sendReq(req)
            result
        } catch (e: Exception) {
            val msg = "sendReq() error: ${e.message}"
            false
        }
    }
}
