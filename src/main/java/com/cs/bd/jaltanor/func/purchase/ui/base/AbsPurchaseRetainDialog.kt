/*
 * A centered popup that acts as its own `PurchaseController` for the retain offer. It takes its
 * scene and retain arguments from the host activity when it is constructed, so later changes to
 * those activity fields do not reach the `args` values. Account, test flag and cancel setting are
 * read live from the host. `close` and `onCountdown` go back to the host; by then its retain step
 * is used up, so the host finishes.
 */
package com.cs.bd.jaltanor.func.purchase.ui.base

import androidx.annotation.MainThread
import app.purchase.callback.PurchaseController
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.lxj.xpopup.core.CenterPopupView

abstract class AbsPurchaseRetainDialog(val purchaseActivity: AbsPurchaseActivity) : CenterPopupView(purchaseActivity), PurchaseController {

    val argsSceneID: String = purchaseActivity.sceneId
    val argsRetainPaymentType: String = purchaseActivity.retainPaymentType

    val argsRetainPriceOpacity: Float? = purchaseActivity.retainPriceOpacity
    val argsRetainCloseOpacity: Float? = purchaseActivity.retainCloseOpacity

    var antiShakeTimestamp: Long = 0L

    override fun getAccount(): String = purchaseActivity.getAccount()

    /**
     * Known scene ids map to their retain ids, for example "6" becomes "601" and "21" becomes
     * "2101". Any other scene id is returned unchanged through the null fallback.
     */
    override fun getStatisticSceneID(): String = when (purchaseActivity.sceneId) {
        "6" -> "601"
        "13" -> "1301"
        "14" -> "1401"
        "15" -> "1501"
        "16" -> "1601"
        "17" -> "1701"
        "18" -> "1801"
        "19" -> "1901"
        "20" -> "2001"
        "21" -> "2101"
        else -> null
    } ?: purchaseActivity.sceneId

    /**
     * Only retain style "1" has a statistic id, "601"; every other style reports "".
     */
    override fun getStatisticStyleId(): String = when (purchaseActivity.retainStyleId) {
        "1" -> "601"
        else -> ""
    }

    override fun isSubscribed(): Boolean = purchaseActivity.testMode

    override fun isSubscribed2(): Boolean = purchaseActivity.closeWhenCancel

    /**
     * Both checks are fixed to false for the popup, whatever the AB configs say.
     */
    override fun hasPendingOrder(): Boolean = false

    override fun isAvailable(): Boolean = false

    /** Whether the dialog is still up, so a late product answer is not drawn into a dismissed popup. */
    val available: Boolean get() = isShow

    override fun refresh() {
    }

    override fun retry() {
    }

    /**
     * The host's `close` sees `retainState.shown` already set, so it goes straight to the base
     * close: the presenter's `onClose` is called and the activity finishes.
     */
    override fun close() {
        purchaseActivity.close()
    }

    override fun onCountdown(l: Long) {
        purchaseActivity.onCountdown(l)
    }

    /**
     * Hook for the subclasses to set up their purchase logic; runs once the popup is created.
     */
    open fun initLogic() {
    }

    /**
     * `initLogic` runs after the popup's own creation, so subclasses can use its views.
     */
    override fun onCreate() {
        super.onCreate()
        initLogic()
    }

    @MainThread
    override fun onPurchaseSuccess(tradeId: String, extra: String?) {
    }

    @MainThread
    override fun onPurchaseFailure(errorCode: Int, errorData: ResultError) {
    }

    @MainThread
    override fun onProductsUpdated(products: List<PurchaseProduct>) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun selectProduct(preOrderId: String) {
    }
}
