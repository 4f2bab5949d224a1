/*
 * Implements AccountCenter.LoginCallback with empty bodies, so a login can run with every result
 * ignored.
 */
package app.setting.account

import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean

class EmptyAccountListener : AccountCenter.LoginCallback {
    override fun onStart() {}

    override fun onFailed() {}

    override fun onSuccess(userInfo: UserInfoBean) {}
}
