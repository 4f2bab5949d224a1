/*
 * Handles the server's verdict on a paid trade. A failed check reports failure 11010, a passed
 * check refreshes purchase info and reports success, and request errors go straight to the caller.
 */
package app.purchase.buyout2

import app.subscribe.callback.ResultError
import app.purchase.buyout.BuyoutCallbacks.BuyoutBoolCallback
import com.cs.bd.jaltanor.purchase.buyout.BuyoutApiManager

class OrderCheckCallback(private val params: PayParams, private val tradeId: String) : BuyoutBoolCallback {

    override fun onSuccess(passed: Boolean) {
        if (passed) {
            onCheckPassed()
        } else {
            params.callback.onFailed(11010, "Payment Not Verified")
        }
    }

    override fun onError(code: Int, errorData: ResultError) {
        params.callback.onError(code, errorData)
    }

    override fun onCheckPassed() {
        // No callback is passed, so the refreshed info is not read here.
        BuyoutApiManager.getPurchaseInfo(params.activity, params.account, null)
        params.callback.onSuccess(tradeId to tradeId)
    }

}
