/*
 * First step of requestPurchase: once server time arrives, it queries the user's purchase info
 * with a BuyoutPreOrderListener for the same params, and a time error goes straight to the caller.
 */
package app.purchase.buyout2

import app.subscribe.callback.ResultError
import app.purchase.buyout.BuyoutCallbacks.BuyoutCallback
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutServerTimeDTO
import com.cs.bd.jaltanor.purchase.buyout.BuyoutApiManager

class PurchaseInfoCallback(private val params: PayParams): BuyoutCallback<BuyoutServerTimeDTO> {

    override fun onSuccess(data: BuyoutServerTimeDTO) {
        BuyoutApiManager.getPurchaseInfo(params.activity, params.account, BuyoutPreOrderListener(params))
    }

    override fun onError(code: Int, errorData: ResultError) {
        params.callback.onError(code, errorData)
    }
}
