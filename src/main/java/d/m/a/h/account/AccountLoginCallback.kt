/*
 * Adapts a ToggleCallback to an account login callback, reporting the given user info as a login
 * success.
 */
package d.m.a.h.account

import android.content.Context
import app.alliance.usage.CommonUtils
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.uiBase.BaseActivity

class AccountLoginCallback(
    val context: Context,
    val callback: AccountCenter.LoginCallback,
    val userInfo: UserInfoBean
) : ToggleCallback {
    override fun onEnabled() {
        CommonUtils.show(this)
    }

    override fun onDisabled() {
        CommonUtils.hide(this)
    }

    /**
     * The enabled flag is ignored. Any toggle result hides the loading view, when the context is a
     * BaseActivity, and reports success with userInfo.
     */
    override fun onToggle(enabled: Boolean) {
        ((context as? BaseActivity)?.showLoading(false))

        callback.onSuccess(userInfo)
    }

    override fun onError(code: Int, error: ResultError) {
        CommonUtils.onError(this, error)
    }

    override fun onSuccess(result: Boolean) = onToggle(result)

    /**
     * Failures are wrapped in a ResultError and go through onError to CommonUtils.
     */
    override fun onFailed(from: Int, msg: String) = onError(from, ResultError(from, msg))
}
