/*
 * Turns WeChat pay outcomes into calls on the caller's PurchaseCallback. Cancel, denial, a missing
 * app and SDK errors become codes 11007, 11008, 11009 and 11006, while success passes the trade id
 * to the server order check.
 */
package app.purchase.buyout2

import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutPreOrderDTO
import com.cs.bd.jaltanor.purchase.buyout.BuyoutApiManager
import app.wechat.callback.WeChatAuthListener

class PayResultHandler(private val params: PayParams, private val dto: BuyoutPreOrderDTO) : WeChatAuthListener {

    fun onWechatNotInstalled(){
        params.callback.onFailed(11009, "WeChat Not Install")
    }

    override fun onCancel() {
        params.callback.onFailed(11007, "Payment Cancel")
    }

    override fun onSuccess() {
        val callback = params.callback
        val tradeId = dto.tranId
        callback.onComplete()
        // onComplete fires before verification, so the final success or failure still comes from
        // OrderCheckCallback.
        val listener = OrderCheckCallback(params, tradeId!!)
        BuyoutApiManager.checkOrder(params.activity, params.account, tradeId, listener)
    }

    override fun onFinish() {
        params.callback.onFailed(11008, "Payment Auth Denied")
    }

    override fun onStart() {
    }

    override fun onError(code: Int?, message: String?) {
        // A missing code or message becomes -1 or a default text. The SDK code is kept inside the
        // error, while 11006 is the code that gets reported.
        val error = ResultError(code ?: -1, message ?: "未知错误")
        params.callback.onError(11006, error)
    }
}
