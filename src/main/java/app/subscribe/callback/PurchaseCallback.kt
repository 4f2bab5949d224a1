/*
 * Purchase callback: a Pair success is unpacked as orderId then sku, failures go to
 * CommonUtils.sendError instead of onError, and the payment-stage hooks default to no-ops.
 */
package app.subscribe.callback

import app.alliance.usage.CommonUtils

interface PurchaseCallback : ResultCallback<Pair<String, String>> {

    override fun onSuccess(data: Pair<String, String>) {
        onSuccess(data.first, data.second)
    }

    fun onSuccess(orderId: String, sku: String?)

    override fun onFailed(from: Int, message: String) = CommonUtils.sendError(this@PurchaseCallback, from, message)

    fun onPayStart() {}

    fun onPending(msg: String) {}

    fun onComplete() {}

    fun onCancelled() {}
}
