/*
 * Runs a purchase screen: it observes PurchaseState values from a view model, keeps the loaded
 * product list and the current selection, and passes each handled state to itself and to the
 * purchase view as one listener group. Subclasses supply the view model and override the empty
 * callbacks to react. Nothing here registers this class as an observer; unregisterStatusObserver
 * only removes it, and onPurchaseDestroy returns the view model to its loading state.
 */
package com.cs.bd.jaltanor.func.purchase.base

import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.purchase.callback.PurchaseCallbacks
import app.purchase.callback.PurchaseController
import app.purchase.callback.PurchaseListeners
import app.purchase.callback.PurchaseState
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct

abstract class BaseCorePurchaseLogic (
    val hostActivity: AppCompatActivity,
    val purchaseView: PurchaseController
) : PurchaseCallbacks, Observer<PurchaseState> {
    /**
     * Set by startPurchase and replaced by each product load: the first product on success, null
     * on an empty list or a failure.
     */
    var selectedProduct: PurchaseProduct? = null
    // Forwards every state change to this logic and to the purchase view
    private val statusDispatcher = lazy {
        // Built on the first state dispatch, holding this logic followed by the purchase view.
        PurchaseListeners(*arrayOf(this, purchaseView))
    }
    private val productsCache = lazy { ArrayList<PurchaseProduct>() }

    /**
     * Returns the cached list itself rather than a copy, so edits by callers change what later
     * callbacks read.
     */
    val products: MutableList<PurchaseProduct> get() = productsCache.value

    abstract val viewModel: BasePurchaseViewModel

    @CallSuper
    open fun onPurchaseDestroy() {
        // Puts the shared view model back to LoadingState; overrides must call super.
        viewModel.resetStatus()
    }

    @MainThread
    fun unregisterStatusObserver() {
        // Must run on the main thread because LiveData asserts it in removeObserver.
        viewModel.statusLiveData.removeObserver(this)
    }

    open fun startPurchase(product: PurchaseProduct) {
        selectedProduct = product
        // A null account from the view is sent as an empty string; the selection is stored first
        // so later success and failure callbacks refer to this product.
        viewModel.requestSubscribe(
            activity = hostActivity,
            account = purchaseView.getAccount().orEmpty(),
            statisticSceneID = purchaseView.getStatisticSceneID(),
            product = product
        )
    }

    override fun onChanged(state: PurchaseState) {
        // The cache must be updated before the dispatch below, because onProductsUpdated overrides
        // read products rather than their argument.
        when (state) {
            is PurchaseState.ProductsLoaded -> {
                val products = state.products
                // Example: a load of [A, B] leaves the cache as [A, B] with A selected, while an
                // empty load clears the cache and the selection.
                if (products.isEmpty()) {
                    productsCache.value.clear()
                    selectedProduct = null
                } else {
                    productsCache.value.clear()
                    productsCache.value.addAll(products)
                    selectedProduct = products[0]
                }
            }
            is PurchaseState.ProductsFailed -> {
                productsCache.value.clear()
                selectedProduct = null
            }
            else -> {
            }
        }

        val listeners = statusDispatcher.value.listeners

        when (state) {
            is PurchaseState.LoadingState -> listeners.forEach { it.hideLoading() }
            is PurchaseState.IdleState -> listeners.forEach { it.showLoading() }
            is PurchaseState.PreOrderReceived -> listeners.forEach {
                it.selectProduct(state.preOrderId)
            }
            is PurchaseState.CancelledState -> listeners.forEach { it.refresh() }
            is PurchaseState.PendingState -> listeners.forEach { it.retry() }
            is PurchaseState.ProductsLoaded -> listeners.forEach {
                // The state's list here always equals the cache contents set above.
                it.onProductsUpdated(state.products)
            }
            is PurchaseState.ProductsFailed -> listeners.forEach {
                it.onPurchaseFailure(state.errorCode, state.errorData)
            }
            is PurchaseState.PurchaseSuccess -> listeners.forEach {
                it.onPurchaseSuccess(state.tradeId, state.outTradeId)
            }
            is PurchaseState.PurchaseFailed -> listeners.forEach {
                it.onPurchaseFailure(state.errorCode, state.errorData)
            }
            else -> {
            }
        }
    }

    override fun onPurchaseSuccess(tradeId: String, outTradeId: String?) {}

    override fun onPurchaseFailure(errorCode: Int, errorData: ResultError) {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun refresh() {}

    override fun selectProduct(preOrderId: String) {}

    override fun retry() {}

    override fun onProductsUpdated(products: List<PurchaseProduct>) {}
}
