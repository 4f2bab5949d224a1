/*
 * Receives WeChat pay results from the SDK and maps the response code to one WeChatApi.payListener
 * callback. The listener is then cleared. The flow matches the login entry: the intent goes to the
 * SDK in onCreate, the SDK calls onResp, and onResume finishes the activity.
 */
package com.cs.bd.wechathelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.wechat.WeChatApi
import org.json.JSONException

/**
 * 微信支付回调界面
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        @JvmField
        val TAG = WXPayEntryActivity::class.java.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).apply {
            handleIntent(intent, this@WXPayEntryActivity)
        }
    }

    override fun onReq(req: BaseReq) {
    }

    @Throws(JSONException::class)
    override fun onResp(resp: BaseResp) {
        // Only pay responses are handled. After any of them, the listener is cleared whatever the
        // code was.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val errCode = resp.errCode
            when (errCode) {
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {// -4
                    WeChatApi.payListener?.onFinish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {// -2
                    WeChatApi.payListener?.onCancel()
                }
                BaseResp.ErrCode.ERR_OK -> {// 0，成功
                    WeChatApi.payListener?.onSuccess()
                }
                else -> {
                    // Only this branch passes the raw error code and the SDK's error string
                    // through to the listener.
                    val errStr = resp.errStr
                    WeChatApi.payListener?.onError(errCode, errStr)
                }
            }
            WeChatApi.payListener = null
        }
    }

    override fun onResume() {
        super.onResume()
        finish()
    }

}
