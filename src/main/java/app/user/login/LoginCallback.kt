package app.user.login

import app.alliance.usage.CommonUtils
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.func.user.LoginActivity

/**
 * Ends a login when the toggle result arrives: onToggle hands userInfo to the pending
 * AccountCenter.loginCallback, clears that field and finishes loginActivity, whatever isVip says.
 * Enable, disable and error events are passed to CommonUtils together with this callback.
 */
class LoginCallback(
    private val userInfo: UserInfoBean,
    private val loginActivity: LoginActivity,
) : ToggleCallback {

    override fun onEnabled() {
        CommonUtils.show(this)
    }

    override fun onDisabled() {
        CommonUtils.hide(this)
    }

    override fun onToggle(isVip: Boolean) {
        AccountCenter.loginCallback?.onSuccess(userInfo)
        AccountCenter.loginCallback = null
        loginActivity.finish()
    }

    override fun onError(code: Int, errorData: ResultError) {
        CommonUtils.onError(this, errorData)
    }
}
