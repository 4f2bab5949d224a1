package app.purchase.callback

import androidx.annotation.MainThread
import app.subscribe.callback.ResultError

/**
 * 支付相关监听
 */
interface PurchaseListener {

    /**
     * 支付成功
     *
     * @param tradeId 交易id
     * @param outTradeId 订单id，可能为空
     */
    @MainThread
    fun onPurchaseSuccess(tradeId: String, outTradeId: String?) {

    }

    /**
     * 支付失败
     *
     * @param errorCode 异常码
     * @param errorData 详细错误信息
     */
    @MainThread
    fun onPurchaseFailure(errorCode: Int, errorData: ResultError) {

    }
}
