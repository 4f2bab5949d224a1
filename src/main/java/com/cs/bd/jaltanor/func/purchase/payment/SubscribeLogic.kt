/*
 * Connects a BaseActivity and a PurchaseController to the Alipay subscription flow by overriding
 * BasePurchaseLogic hooks. Loading is shown on the activity and hidden once products arrive or a
 * purchase succeeds or fails. The view model comes lazily from the activity's viewModels delegate.
 * After a successful purchase, it either observes SubscribeManager.subscribedLive when the
 * controller reports a pending order, or calls onCountdown(100L). Failures show a toast chosen by
 * error code.
 */
package com.cs.bd.jaltanor.func.purchase.payment

import androidx.activity.viewModels
import app.log.ToastUtils
import app.purchase.callback.PurchaseController
import app.purchase.observer.PurchaseStateObserver
import app.purchase.subscribe.SubscribeManager
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.statistics.PayChannel
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseLogic
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseViewModel
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.uiBase.BaseActivity
import com.jaltanor.editor.R

class SubscribeLogic(
    baseActivity: BaseActivity,
    purchaseView: PurchaseController,
) : BasePurchaseLogic(baseActivity, purchaseView) {

    @JvmField val activity: BaseActivity = baseActivity
    /**
     * This delegate is activity-scoped, so it yields the same SubscribeViewModel instance the
     * activity holds, created on the first read of viewModel.
     */
    private val viewModelLazy = baseActivity.viewModels<SubscribeViewModel>()

    override fun showLoading() {
        activity.showLoading(true)
    }

    override fun onProductsUpdated(products: List<PurchaseProduct>) {
        super.onProductsUpdated(products)
        activity.showLoading(false)
    }

    override fun getPayChannel(): PayChannel {
        return PayChannel.ALI_PAY
    }

    override val viewModel: BasePurchaseViewModel get() {
        return viewModelLazy.value
    }

    override fun onPurchaseSuccess(
        tradeId: String,
        extra: String?,
    ) {
        super.onPurchaseSuccess(tradeId, extra)
        ToastUtils.showResource(R.string.purchase_toast_purchase_success)
        // With a pending order, the loading indicator is left on here, and the observer, which
        // receives this logic, takes over.
        if (purchaseView.hasPendingOrder()) {
            SubscribeManager.subscribedLive.observe(
                activity,
                PurchaseStateObserver(this)
            )
        } else {
            activity.showLoading(false)
            purchaseView.onCountdown(100L)
        }
    }

    override fun onPurchaseFailure(
        errorCode: Int,
        errorData: ResultError,
    ) {
        super.onPurchaseFailure(errorCode, errorData)
        activity.showLoading(false)
        // Codes 21003 and 21009 return early, so they skip the isSubscribed2 check below. Only
        // 21003 also calls onCountdown(0L).
        when (errorCode) {
            // duplicate purchase
            21003 -> {
                ToastUtils.showResource(R.string.purchase_toast_multi_purchase)
                purchaseView.onCountdown(0L)
                return
            }
            // invalid pre-order
            21004 -> {
                ToastUtils.showResource(R.string.purchase_toast_preorder_invalid)
            }
            // purchase failed
            21008 -> {
                ToastUtils.showResource(R.string.purchase_toast_purchase_failed)
            }
            // Alipay app not installed
            21009 -> {
                ToastUtils.showResource(R.string.purchase_toast_alipay_app_not_install)
                return
            }
            else -> {
                ToastUtils.showResource(R.string.purchase_toast_purchase_error)
            }
        }
        if (purchaseView.isSubscribed2()) {
            purchaseView.close()
        }
    }
}
