/*
 * Receives the WeChat SDK's authorization result and reports it to WeChatApi.loginListener. The
 * activity passes its intent to the SDK in onCreate, the SDK calls onResp, and onResume finishes
 * the activity at once. On success, the code goes through WeChatNetApi.accessTokenRequest, then
 * AccessTokenPredicate, then UserInfoRequest.userInfoRequest. The listener is set to null after
 * each outcome.
 */
package com.cs.bd.wechathelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.wechat.WeChatApi
import app.wechat.login.AccessTokenPredicate
import lib.modules.app.wechat.login.UserInfoRequest
import lib.modules.app.wechat.net.WeChatNetApi
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * 微信登入回调界面
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        @JvmField
        val TAG = WXEntryActivity::class.java.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the launching intent to handleIntent is what makes the SDK call onReq or onResp
        // on this activity.
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true).apply {
            handleIntent(intent, this@WXEntryActivity)
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only auth responses are handled. For any other type nothing is reported and the listener
        // stays set.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (resp.errCode) {
                // A denied authorization is reported through onFinish, not onError.
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {// -4
                    WeChatApi.loginListener?.onFinish()
                    WeChatApi.loginListener = null
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {// -2
                    WeChatApi.loginListener?.onCancel()
                    WeChatApi.loginListener = null
                }
                BaseResp.ErrCode.ERR_OK -> {// 0，成功
                    // code is null when the response is not a SendAuth.Resp. An empty string is
                    // then sent in its place.
                    val code = (resp as? SendAuth.Resp)?.code

                    // onNext reads accessToken.element. In the shown code, it is filled only by
                    // AccessTokenPredicate, which receives this Ref.
                    val accessToken = Ref.ObjectRef<AccessTokenInfo>()

                    Observable.just(hashMapOf(
                            "appid" to "YOUR_WECHAT_APP_ID",
                            "secret" to "YOUR_WECHAT_APP_SECRET",
                            "code" to (code ?: ""),
                            "grant_type" to "authorization_code"
                    ))
                            .subscribeOn(Schedulers.io())
                            .flatMap(WeChatNetApi.accessTokenRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter(AccessTokenPredicate(accessToken))
                            .flatMap(UserInfoRequest.userInfoRequest)
                            .subscribeBy(
                                    onNext = { info ->
                                        if (info.isSuccess()) {
                                            // The listener is not cleared here; onComplete or
                                            // onError does that afterwards.
                                            WeChatApi.loginListener?.onSuccess(accessToken.element, info)
                                        } else {
                                            WeChatApi.loginListener?.onError(info.errcode, info.errmsg)
                                        }
                                    },
                                    onError = {
                                        WeChatApi.loginListener?.onError(null, it.message)
                                        WeChatApi.loginListener = null
                                        it.printStackTrace()
                                    },
                                    onComplete = {
                                        WeChatApi.loginListener = null
                                    }
                            )
                }
                else -> {
                    // Any other error code reports onError with both values null.
                    WeChatApi.loginListener?.onError(null, null)
                    WeChatApi.loginListener = null
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The request chain started in onResp is not tied to this activity's lifecycle, so it
        // keeps running after finish.
        finish()
    }

}
