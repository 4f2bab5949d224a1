/*
 * Bridges the buyout product query to a suspended coroutine. A successful list is wrapped as
 * BuyoutPurchaseProduct items and resumes the continuation with ProductsLoaded. An error resumes
 * it with ProductsFailed. onFailed only posts the error through CommonUtils and does not resume.
 */
package app.purchase.observer

import app.alliance.usage.CommonUtils
import app.purchase.buyout.BuyoutCallbacks
import app.purchase.callback.PurchaseState
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.data.bean.buyout.BuyoutProduct
import com.cs.bd.jaltanor.func.purchase.core.PurchaseProduct
import com.cs.bd.jaltanor.func.purchase.payment.BuyoutViewModel
import kotlinx.coroutines.CancellableContinuation

class BuyoutQueryCallback(
    private val viewModel: BuyoutViewModel,
    private val continuation: CancellableContinuation<PurchaseState>
) : BuyoutCallbacks.BuyoutCallback<List<BuyoutProduct>> {
    override fun onFailed(code: Int, message: String) {
        // The continuation is left suspended on this path; only onError and onSuccess hand it a
        // state.
        CommonUtils.postCardError(this, code, message)
    }

    override fun onError(code: Int, errorData: ResultError) {
        val state = PurchaseState.ProductsFailed(code, errorData)
        // 仅在协程仍活跃时恢复
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(state))
        }
    }

    override fun onSuccess(data: List<BuyoutProduct>) {
        val list: List<PurchaseProduct> =
            (data as List<BuyoutProduct>).map { BuyoutPurchaseProduct(it) }
        val state = PurchaseState.ProductsLoaded(list)
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(state))
        }
    }
}
