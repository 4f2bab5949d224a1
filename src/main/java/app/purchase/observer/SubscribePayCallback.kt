/*
 * Turns subscription payment callbacks into PurchaseState results. Error and success are passed to
 * SubscribeViewModel.resumeSafely together with the continuation. A pending pre-order only updates
 * the view model status, and cancel and complete do nothing.
 */
package app.purchase.observer

import app.purchase.callback.PurchaseState
import app.subscribe.callback.PurchaseCallback
import app.subscribe.callback.ResultError
import com.cs.bd.jaltanor.func.purchase.payment.SubscribeViewModel
import kotlinx.coroutines.CancellableContinuation

class SubscribePayCallback(
    private val viewModel: SubscribeViewModel,
    private val continuation: CancellableContinuation<PurchaseState>
) : PurchaseCallback {
    /**
     * Neither this nor onComplete resumes the continuation.
     */
    override fun onCancelled() {}

    override fun onPending(preOrderId: String) {
        // The continuation stays suspended here; only onError or onSuccess hand it a state.
        viewModel.updateStatus(PurchaseState.PreOrderReceived(preOrderId))
    }

    override fun onComplete() {}

    override fun onError(code: Int, errorData: ResultError) {
        SubscribeViewModel.resumeSafely(
            viewModel,
            continuation,
            PurchaseState.PurchaseFailed(code, errorData)
        )
    }

    override fun onSuccess(tradeId: String, outTradeId: String?) {
        SubscribeViewModel.resumeSafely(
            viewModel,
            continuation,
            PurchaseState.PurchaseSuccess(tradeId, outTradeId)
        )
    }

}
