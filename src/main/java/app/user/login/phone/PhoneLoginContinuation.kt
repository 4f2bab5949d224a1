package app.user.login.phone

import app.alliance.usage.CommonUtils
import app.purchase.subscribe.ResultListener
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.user.dialog.UserPhoneDialog
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Turns a ResultListener outcome into the value of a suspended coroutine: onSuccess resumes it
 * with Success, and onError resumes it with Failed, carrying the code and error data. onFailed
 * does not resume the coroutine and only forwards to CommonUtils.
 */
class PhoneLoginContinuation(
    private val continuation: CancellableContinuation<UserPhoneDialog.UploadState>
) : ResultListener<Unit> {

    override fun onError(code: Int, errorData: ResultError) {
        continuation.resume(UserPhoneDialog.UploadState.Failed(code, errorData))
    }

    override fun onFailed(code: Int, msg: String) {
        CommonUtils.onFailed(this, code, msg)
    }

    override fun onSuccess(data: Unit) {
        continuation.resume(UserPhoneDialog.UploadState.Success)
    }
}
