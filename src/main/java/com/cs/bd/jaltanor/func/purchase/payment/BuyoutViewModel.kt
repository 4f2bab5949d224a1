/*
 * Supplies buyout products and purchase results to the shared purchase flow by turning
 * BuyoutManager callbacks into PurchaseState updates. Both request methods first publish
 * IdleState. They then launch work in the activity's lifecycleScope on the IO dispatcher, so that
 * work is cancelled when the activity is destroyed. requestProducts wraps the callback-based
 * product query in a suspending call, optionally bounded by a timeout, and publishes the result.
 * requestSubscribe checks the product's source and then starts a purchase, mapping each
 * PurchaseCallback event to a state.
 */
package com.cs.bd.jaltanor.func.purchase.payment

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseViewModel
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import app.teldevex.abtest.AbTestFetcher
import app.purchase.callback.ProductFilter
import app.purchase.callback.PurchaseState
import app.purchase.config.ProductRepository
import app.purchase.buyout.BuyoutManager
import app.purchase.observer.BuyoutQueryCallback
import app.subscribe.callback.PurchaseCallback
import app.subscribe.callback.ResultError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class BuyoutViewModel(app: Application) : BasePurchaseViewModel(app) {

    override fun resetStatus() {
        updateStatus(PurchaseState.LoadingState)
        AbTestFetcher.fetchAb(null)
    }

    /**
     * Suspends until the BuyoutQueryCallback resumes the continuation with a PurchaseState. The
     * status argument receives the account string passed to requestProducts.
     */
    private suspend fun queryProducts(viewModel: BuyoutViewModel, status: String) =
        suspendCancellableCoroutine<PurchaseState> {
            BuyoutManager.fetchProductList(
                viewModel.getApplication(), status,
                BuyoutQueryCallback(viewModel, it)
            )
        }

    // Query products list
    override fun requestProducts(
        activity: AppCompatActivity,
        account: String,
        timeoutDuration: Long?,
        productFilter: ProductFilter?
    ) {
        // reset status
        updateStatus(PurchaseState.IdleState)
        val viewModel = this
        // start request
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // A null timeout waits with no limit. A negative timeout is clamped to 0, so a value
            // such as -5 becomes 0 and the query times out at once.
            val state = if (timeoutDuration == null) {
                queryProducts(viewModel, account)
            } else withTimeoutOrNull(timeoutDuration.coerceAtLeast(0L)) {
                queryProducts(viewModel, account)
            }

            // State is null only when the timeout expires, and that case is published as
            // ProductsFailed with code 10001.
            val result = state ?: PurchaseState.ProductsFailed(
                10001, ResultError(10001, "Timeout")
            )

            // With a filter, the unfiltered list is cached under key "1" and only the filtered
            // list is published. Without a filter, the result is published unchanged and nothing
            // is cached.
            if (result is PurchaseState.ProductsLoaded && productFilter != null) {
                ProductRepository.cacheProducts("1", result.products)
                updateStatus(PurchaseState.ProductsLoaded(productFilter.filter(result.products)))
            } else {
                updateStatus(result)
            }
        }
    }

    override fun requestSubscribe(
        activity: AppCompatActivity,
        account: String,
        purchaseScene: String,
        product: PurchaseProduct
    ) {
        // reset status
        updateStatus(PurchaseState.IdleState)

        // check if product is error
        val realProduct = (try {
            // Reading source may throw. A failure is logged and treated like a source that is not
            // a BuyoutProduct.
            product.source
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }) as? BuyoutProduct

        // A missing or wrong-typed product fails at once with code -1 and error 11011, and no
        // purchase is launched.
        if (realProduct == null) {// Source Error
            updateStatus(
                PurchaseState.PurchaseFailed(
                    -1, ResultError(11011, "Error Product")
                )
            )
            return
        }

        // start request
        activity.lifecycleScope.launch(Dispatchers.IO) {
            BuyoutManager.requestPurchase(
                activity, account,
                realProduct.price.toString(),
                realProduct.code, realProduct.description,
                BuyoutManager.PurchaseGuard(object : PurchaseCallback {
                    override fun onCancelled() {
                        updateStatus(PurchaseState.CancelledState)
                    }

                    override fun onPending(preOrderId: String) {
                        updateStatus(PurchaseState.PreOrderReceived(preOrderId))
                    }

                    // Completion is published as PendingState, not success. Only onSuccess
                    // publishes PurchaseSuccess with the trade and order ids.
                    override fun onComplete() {
                        updateStatus(PurchaseState.PendingState)
                    }

                    override fun onError(code: Int, errorData: ResultError) {
                        updateStatus(PurchaseState.PurchaseFailed(code, errorData))
                    }

                    override fun onSuccess(tradeId: String, orderId: String?) {
                        updateStatus(PurchaseState.PurchaseSuccess(tradeId, orderId))
                    }
                })
            )
        }
    }
}
