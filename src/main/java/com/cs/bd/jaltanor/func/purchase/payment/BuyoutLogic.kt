/*
 * Adapts the shared purchase flow to one-time buyouts paid through WeChat Pay, turning purchase
 * events into the activity's loading indicator, toasts and countdown calls on the purchase view.
 * The base class drives the flow and calls these overrides. Each result callback runs the base
 * handling first and then clears the loading indicator. Purchase state comes from a
 * BuyoutViewModel owned by the activity.
 */
package com.cs.bd.jaltanor.func.purchase.payment

import androidx.activity.viewModels
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseLogic
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseViewModel
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.statistics.PayChannel
import com.cs.bd.jaltanor.uiBase.BaseActivity
import app.purchase.callback.PurchaseController
import app.subscribe.callback.ResultError
import app.log.ToastUtils
import com.jaltanor.editor.R

class BuyoutLogic(val activity: BaseActivity, purchaseView: PurchaseController) :
    BasePurchaseLogic(activity, purchaseView) {

    /**
     * Created lazily from the activity's ViewModelStore, so every BuyoutLogic on the same activity
     * shares one BuyoutViewModel instance.
     */
    private val buyoutViewModel by activity.viewModels<BuyoutViewModel>()

    override val viewModel: BasePurchaseViewModel get() = buyoutViewModel

    /**
     * showLoading and retry turn the indicator on, and refresh turns it off.
     */
    override fun showLoading() {
        activity.setLoading(true)
    }

    override fun refresh() {
        activity.setLoading(false)
    }

    override fun retry() {
        activity.setLoading(true)
    }

    override fun getPayChannel(): PayChannel {
        return PayChannel.WECHAT_PAY
    }

    /**
     * The base success handling runs before the indicator is cleared and the countdown starts at
     * 100.
     */
    override fun onPurchaseSuccess(tradeId: String, orderId: String?) {
        super.onPurchaseSuccess(tradeId, orderId)
        activity.setLoading(false)
        ToastUtils.showResource(R.string.purchase_toast_purchase_success)
        purchaseView.onCountdown(100)
    }

    override fun onPurchaseFailure(code: Int, errorData: ResultError) {
        super.onPurchaseFailure(code, errorData)
        activity.setLoading(false)
        // Codes 11002 and 11009 return early and never reach the close check below. The 11005,
        // 11006 to 11008 and other branches fall through to it.
        when (code) {
            11002 -> {
                ToastUtils.showResource(R.string.purchase_toast_multi_purchase)
                // Only 11002 also resets the countdown, passing 0.
                purchaseView.onCountdown(0)
                return
            }
            11005 -> {// 预下单错误
                ToastUtils.showResource(R.string.purchase_toast_preorder_invalid)
            }
            11009 -> {
                ToastUtils.showResource(R.string.wechat_not_installed)
                return
            }
            11006, 11007, 11008 -> {
                ToastUtils.showResource(R.string.purchase_toast_purchase_failed)
            }
            else -> {
                ToastUtils.showResource(R.string.purchase_toast_purchase_error)
            }
        }
        // For example, code 11007 shows the failed toast and then closes the view if isSubscribed2
        // is true.
        if (purchaseView.isSubscribed2()) {
            purchaseView.close()
        }
    }

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)
        activity.setLoading(false)
    }
}
