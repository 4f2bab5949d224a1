/*
 * Runs the two SubscribeManager operations behind the purchase screen, listing products and
 * starting an Alipay purchase, and reports both as PurchaseState through updateStatus. Each
 * request first sets IdleState, then launches on the activity's lifecycleScope with
 * Dispatchers.IO, so the work is cancelled when that activity's lifecycle ends. The callback-based
 * SDK calls are bridged into suspending code with suspendCancellableCoroutine. The callbacks
 * receive the continuation and resume it through the companion resumeSafely, which ignores a
 * result arriving once the continuation is no longer active.
 */
package com.cs.bd.jaltanor.func.purchase.payment

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.teldevex.abtest.AbTestFetcher
import app.purchase.callback.ProductFilter
import app.purchase.callback.PurchaseState
import app.purchase.config.ProductRepository
import app.purchase.observer.SubscribePayCallback
import app.purchase.observer.SubscribeQueryCallback
import app.purchase.subscribe.SubscribeManager
import app.purchase.subscribe.alipay.AlipayPurchaseRunnable
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.func.purchase.base.BasePurchaseViewModel
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

class SubscribeViewModel(
    app: Application
) : BasePurchaseViewModel(app) {

    override fun requestProducts(
        activity: AppCompatActivity,
        account: String,
        timeoutDuration: Long?,
        productFilter: ProductFilter?
    ) {
        updateStatus(PurchaseState.IdleState)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            val state = if (timeoutDuration == null) {
                queryProductList(account)
            } else {
                // A negative timeout is clamped to 0, and withTimeoutOrNull then gives up at once;
                // for example, -500 yields the 20001 failure.
                val limit = timeoutDuration.coerceAtLeast(0L)
                withTimeoutOrNull(limit) {
                    queryProductList(account)
                } ?: PurchaseState.ProductsFailed(
                    20001,
                    ResultError(
                        20001,
                        "Timeout"
                    )
                )
            }
            // Only a filtered load passes the full, unfiltered list to cacheProducts with "2"
            // before narrowing it. Without a filter, the state is published uncached.
            if (state is PurchaseState.ProductsLoaded && productFilter != null) {
                ProductRepository.cacheProducts("2", state.products)
                updateStatus(PurchaseState.ProductsLoaded(productFilter.filter(state.products)))
            } else {
                updateStatus(state)
            }
        }
    }

    override fun resetStatus() {
        updateStatus(PurchaseState.LoadingState)
        AbTestFetcher.fetchAb(null)
    }

    override fun requestSubscribe(
        activity: AppCompatActivity,
        account: String,
        purchaseScene: String,
        product: PurchaseProduct,
    ) {
        updateStatus(PurchaseState.IdleState)

        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Reading source may throw. An exception, or a source that is not a SubProduct,
            // becomes null and yields a PurchaseFailed carrying 21010.
            val productPurchased = (try {
                product.source
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }) as? SubProduct
            val state = if (productPurchased == null) {
                PurchaseState.PurchaseFailed(
                    -1,
                    ResultError(
                        21010,
                        "Error Product"
                    )
                )
            } else {
                // Suspends until the SubscribePayCallback resumes the continuation. No timeout
                // applies here, so without a callback this coroutine waits until the
                // lifecycleScope is cancelled.
                suspendCancellableCoroutine<PurchaseState> { continuation ->
                    val listener = SubscribePayCallback(
                        this@SubscribeViewModel,
                        continuation
                    )
                    val productId = productPurchased.product_id
                    val callback = SubscribeManager.ProductPurchaseCallback(productPurchased, listener)
                    // the Alipay payment has to be started on the UI thread
                    activity.runOnUiThread(
                        AlipayPurchaseRunnable(activity, account, purchaseScene, productId, callback)
                    )
                }
            }
            updateStatus(state)
        }
    }

    private suspend fun queryProductList(
        account: String,
    ): PurchaseState = suspendCancellableCoroutine { continuation ->
        SubscribeManager.queryProductList(
            getApplication<Application>(),
            account,
            SubscribeQueryCallback(this@SubscribeViewModel, continuation)
        )
    }

    /** Resumes the continuation only while it is still waiting for a result. */
    fun <T> CancellableContinuation<T>.resumeSafely(value: T) {
        // A second resume throws IllegalStateException, so the isActive check drops results that
        // arrive after completion or cancellation, such as one after withTimeoutOrNull gave up.
        if (isActive) {
            resume(value)
        }
    }

    /**
     * resumeSafely is a member extension and needs a SubscribeViewModel receiver in scope;
     * with(viewModel) supplies it for callers outside the class.
     */
    companion object {
        /** Static form of [resumeSafely] for the payment and query callbacks. */
        fun <T> resumeSafely(viewModel: SubscribeViewModel, continuation: CancellableContinuation<T>, value: T) =
            with(viewModel) { continuation.resumeSafely(value) }
    }
}
