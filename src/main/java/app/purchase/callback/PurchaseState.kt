package app.purchase.callback

import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

/**
 * A closed set, so an exhaustive when needs no else branch. PurchaseSuccess allows a null
 * outTradeId, but PurchaseListener.onPurchaseSuccess takes a non-null String.
 */
sealed class PurchaseState {

    object LoadingState : PurchaseState()

    object IdleState : PurchaseState()

    /**
     * 获取商品列表成功
     *
     * @property products 商品列表
     */
    data class ProductsLoaded(val products: List<PurchaseProduct>) : PurchaseState()

    /**
     * 获取商品列表失败
     *
     * @property errorCode 错误码
     * @property errorData 错误信息
     */
    data class ProductsFailed(val errorCode: Int, val errorData: ResultError) : PurchaseState()

    /**
     * 获取到预下单
     */
    data class PreOrderReceived(val preOrderId: String) : PurchaseState();


    /**
     * State objects are singletons, so match them by identity or an is-check.
     */
    object CancelledState : PurchaseState()

    object PendingState : PurchaseState()

    /**
     * 支付成功
     *
     * @property tradeId 交易id
     * @property outTradeId 订单id，可能为空
     */
    data class PurchaseSuccess(val tradeId: String, val outTradeId: String?) :
        PurchaseState()

    /**
     * 支付失败
     *
     * @param errorCode 异常码
     * @param errorData 详细错误信息
     */
    data class PurchaseFailed(val errorCode: Int, val errorData: ResultError) : PurchaseState()

}
