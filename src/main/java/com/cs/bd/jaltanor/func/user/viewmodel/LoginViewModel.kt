/*
 * Runs WeChat authorization login for the user screen and reports the outcome as a stream of
 * LoginState values. The view sends LoginFlowState actions through dispatch, and the collector
 * started in init reacts to them. StartState resets the state to IdleState and then calls login,
 * while ResumeState reports CancelledState. login checks WeChat, installs a callback listener on
 * WeChatApi and sends the auth request. Each callback logs a stat tagged with statusCode and emits
 * a LoginState, and a successful login with an openid is saved to AccountCenter.
 */
package com.cs.bd.jaltanor.func.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alliance.usage.CommonUtils
import app.logging.Logger2
import app.stats.StatsLogger
import app.user.login.state.LoginFlowState
import app.user.login.state.LoginState
import app.wechat.WeChatApi
import app.wechat.WeChatHolder
import app.wechat.callback.WeChatLoginListener
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.wechathelper.net.response.AccessTokenInfo
import com.cs.bd.wechathelper.net.response.WeChatUserInfo
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {

    /** 登录状态 */
    val loginState = MutableSharedFlow<LoginState>(
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** 接收View层的行为 */
    val viewActions = MutableSharedFlow<LoginFlowState>()
    /**
     * This is the entrance tag attached to every success and failure stat in login. It stays "-1"
     * until a caller sets it, either directly or through sceneId.
     */
    var statusCode = "-1"

    /** The scene the login was opened from; the same value as [statusCode]. */
    var sceneId: String
        get() = statusCode
        set(value) { statusCode = value }

    /**
     * The collector lives as long as viewModelScope and handles the actions emitted by dispatch
     * one at a time, in order.
     */
    init {
        viewModelScope.launch {
            viewActions.collect { viewAction ->
                when (viewAction) {
                    LoginFlowState.StartState -> {
                        // Observers are reset to IdleState before a new login attempt begins.
                        dispatchState(LoginState.IdleState)
                        login()
                    }

                    LoginFlowState.ResumeState -> {
                        dispatchState(LoginState.CancelledState)
                    }
                }
            }
        }
    }

    /**
     * Builds a listener that maps each WeChat callback to a stat and a LoginState. It then either
     * fails at once through that listener or hands the listener to WeChatApi and sends the
     * request.
     */
    private fun login() {
        val listener = object : WeChatLoginListener {
            override fun onError(errorCode: Int?, errorMessage: String?) {
                Logger2.debug("LoginViewModel") {
                    "onWeChatAuthLoginError - errorCode: $errorCode, errorMessage: $errorMessage"
                }
                StatsLogger.logOperation("log_failed", entrance = statusCode)
                dispatchState(LoginState.ErrorState(errorCode, errorMessage))
            }

            override fun onCancel() {
                Logger2.debug("LoginViewModel") { "onWeChatAuthLoginCancel" }
                StatsLogger.logOperation("log_failed", entrance = statusCode)
                dispatchState(LoginState.LoadingState)
            }

            override fun onSuccess(accessTokenInfo: AccessTokenInfo, userInfo: WeChatUserInfo?) {
                Logger2.debug("LoginViewModel") { "onWeChatAuthLoginSuccess" }

                val openid = userInfo?.openid
                // If userInfo or openid is missing, the attempt ends as ErrorState(-1, ...)
                // without logging a stat or saving anything.
                if (userInfo == null || openid == null) {
                    dispatchState(LoginState.ErrorState(-1, "openid is null"))
                    return
                }
                StatsLogger.logOperation("log_success", entrance = statusCode)
                // The account id is the openid with the prefix "wx_" added, so an openid of abc
                // gives wx_abc. A null nickname falls back to a fixed name, and a null avatar URL
                // falls back to an empty string.
                val userInfoBean = UserInfoBean(
                    "wx_$openid",
                    userInfo.nickname ?: "Unkown",
                    userInfo.headimgurl ?: ""
                )
                // The account is persisted before SuccessState is dispatched.
                AccountCenter.saveUserInfo(userInfoBean)
                dispatchState(LoginState.SuccessState(userInfoBean))
            }

            override fun onFinish() {
                Logger2.debug("LoginViewModel") { "onWeChatAuthLoginAuthDenied" }
                StatsLogger.logOperation("log_failed", entrance = statusCode)
                dispatchState(LoginState.TimeoutState)
            }

            override fun onStart() {
            }

            // This is not an override. It is called only from login when WeChat is not installed,
            // and it reports DismissedState.
            fun onNotInstall() {
                Logger2.debug("LoginViewModel") { "onNotInstall" }
                StatsLogger.logOperation("log_failed", entrance = statusCode)
                dispatchState(LoginState.DismissedState)
            }
        }

        val weChatApi = WeChatApi(CommonUtils.getApplication())

        // The checks run in order: a missing app ends with onNotInstall, and a failed registration
        // ends with onError(null, null). Only after both pass is the listener installed and the
        // request sent.
        if (!weChatApi.isWxAppInstalled(weChatApi.api)) {
            listener.onNotInstall()
        } else if (!weChatApi.registerApp(weChatApi.api, "wx_app_id_placeholder")) {
            listener.onError(null, null)
        } else {
            // The listener is stored before the request goes out, and onStart is reached through
            // this field.
            WeChatApi.loginListener = listener
            // 请求微信授权登录
            val req = SendAuth.Req()
            // The snsapi_userinfo scope asks for profile access, which supplies the openid,
            // nickname and avatar that onSuccess reads.
            req.scope = "snsapi_userinfo"
            req.state = "none"
            WeChatApi.loginListener?.onStart()
            weChatApi.sendReq(weChatApi.api, req)
        }
    }

    /**
     * 发射viewAction
     * @param viewAction LoginFlowState
     */
    fun dispatch(viewAction: LoginFlowState) {
        // viewActions has no buffer, so emit suspends until the collector takes the action.
        // Launching the emit lets the caller return immediately.
        viewModelScope.launch {
            viewActions.emit(viewAction)
        }
    }

    private fun dispatchState(loginResult: LoginState) {
        viewModelScope.launch {
            // loginState keeps one extra slot and drops the oldest value on overflow, so emit
            // never suspends. With no replay, states emitted while nobody collects are lost.
            loginState.emit(loginResult)
        }
    }

}
