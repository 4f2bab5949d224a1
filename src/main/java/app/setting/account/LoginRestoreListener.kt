/*
 * After a successful login, starts a subscription restore through PurchaseManager for the returned
 * user id and reacts to the outcome on a QuestionActivity. The outer listener ignores login start
 * and failure. Its nested RestoreResultListener receives the restore callbacks, shows a toast with
 * the result and closes the activity when a purchase is found.
 */
package app.setting.account

import app.alliance.usage.CommonUtils
import app.subscribe.callback.ResultError
import app.subscribe.callback.ToggleCallback
import app.log.ToastUtils
import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.func.setting.QuestionActivity
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.jaltanor.editor.R

class LoginRestoreListener(
    private val activity: QuestionActivity
) : AccountCenter.LoginCallback {

    override fun onStart() {}

    override fun onFailed() {}

    override fun onSuccess(userInfo: UserInfoBean) {
        PurchaseManager.subscribe(
            activity,
            userInfo.userId,
            RestoreResultListener(activity)
        )
    }

    class RestoreResultListener(
        private val activity: QuestionActivity
    ) : ToggleCallback {

        override fun onEnabled() {
            // show and hide receive the listener itself, not the activity.
            CommonUtils.show(this)
        }

        override fun onDisabled() {
            CommonUtils.hide(this)
        }

        /**
         * On true, shows the success toast and then closes the activity; on false, only shows a
         * toast and leaves the activity open.
         */
        override fun onToggle(toggleStatus: Boolean) {
            if (toggleStatus) {
                ToastUtils.showResource(R.string.DC_subscribe_restore_success)
                activity.finish()
            } else {
                ToastUtils.showResource(R.string.DC_subscribe_no_purchase_order)
            }
        }

        override fun onError(code: Int, errorData: ResultError) {
            CommonUtils.onError(this, errorData)
        }
    }
}
