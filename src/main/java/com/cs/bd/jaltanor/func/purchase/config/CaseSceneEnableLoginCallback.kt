/*
 * Login callback that turns login outcomes into listener calls, each run through
 * MainThreadKit.runOnMainThread. Start and failure both report state 3. Success checks the
 * subscription status: a subscribed user opens directly, while anyone else resets the listener and
 * is then sent to navigatePage with the logged-in user's id.
 */
package com.cs.bd.jaltanor.func.purchase.config

import com.cs.bd.jaltanor.data.AccountCenter
import com.cs.bd.jaltanor.data.bean.account.UserInfoBean
import com.cs.bd.jaltanor.purchase.PurchaseManager
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import app.subscribe.listener.CombinedListener

class CaseSceneEnableLoginCallback(
    private val tag: String,
    private val listener: CombinedListener,
    private val navigatePage: (customerId: String) -> Unit
) : AccountCenter.LoginCallback {

    override fun onFailed() {
        MainThreadKit.runOnMainThread {
            listener.onStateChanged(3)
        }
    }

    override fun onStart() {
        MainThreadKit.runOnMainThread {
            listener.onStateChanged(3)
        }
    }

    override fun onSuccess(userInfo: UserInfoBean) {
        // The subscription check happens at success time, so an already subscribed user never
        // reaches navigatePage.
        if (PurchaseManager.isSubscribed()) {
            MainThreadKit.runOnMainThread {
                listener.onOpen()
            }
        } else {
            MainThreadKit.runOnMainThread {
                // Reset runs before navigation within the same main-thread block.
                listener.onReset()
                navigatePage(userInfo.userId)
            }
        }
    }
}
