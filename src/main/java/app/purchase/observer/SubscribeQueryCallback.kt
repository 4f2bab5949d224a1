/*
 * Feeds the subscription product query into a suspended coroutine through
 * SubscribeViewModel.resumeSafely. Success wraps each SubProduct as a SubPurchaseProduct inside
 * ProductsLoaded, and an error gives ProductsFailed. onFailed only posts through
 * CommonUtils.postError.
 */
package app.purchase.observer

import app.alliance.usage.CommonUtils
import app.purchase.callback.PurchaseState
import app.purchase.subscribe.ResultListener
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.subscribe.SubProduct
import com.cs.bd.jaltanor.func.purchase.payment.SubscribeViewModel
import kotlinx.coroutines.CancellableContinuation

class SubscribeQueryCallback(
    private val viewModel: SubscribeViewModel,
    private val continuation: CancellableContinuation<PurchaseState>
) : ResultListener<List<SubProduct>> {

    override fun onFailed(code: Int, message: String) {
        // Does not resume the continuation, so the waiting coroutine gets no state from this path.
        CommonUtils.postError(this, code, message)
    }

    override fun onError(code: Int, errorData: ResultError) {
        SubscribeViewModel.resumeSafely(
            viewModel,
            continuation,
            PurchaseState.ProductsFailed(code, errorData)
        )
    }

    override fun onSuccess(data: List<SubProduct>) {
        val products =
            (data as List<SubProduct>).map { SubPurchaseProduct(it) }
        SubscribeViewModel.resumeSafely(viewModel, continuation, PurchaseState.ProductsLoaded(products))
    }
}
