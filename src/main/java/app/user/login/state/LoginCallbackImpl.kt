package app.user.login.state

import app.alliance.usage.CommonUtils
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback

/**
 * Adapts ToggleCallback to two lambdas: a toggle always reports false to onResult, ignoring isVip,
 * and then calls onComplete. Enable, disable and error events go to CommonUtils together with this
 * instance.
 */
class LoginCallbackImpl(
    private val onResult: (Boolean) -> Unit,
    private val onComplete: (() -> Unit),
) : ToggleCallback {
    override fun onEnabled() {
        CommonUtils.show(this)
    }

    override fun onDisabled() {
        CommonUtils.hide(this)
    }

    override fun onToggle(isVip: Boolean) {
        onResult(false)
        onComplete()
    }

    override fun onError(code: Int, errorData: ResultError) {
        CommonUtils.onError(this, errorData)
    }
}
