/*
 * Carries one purchase request's activity, account, amount, product code, description and the
 * caller's callback through every step of the chain.
 */
package app.purchase.buyout2

import android.app.Activity
import app.subscribe.callback.PurchaseCallback

data class PayParams(
    val activity: Activity,
    val account: String,
    val amount: String,
    val productCode: String,
    val describe: String,
    val callback: PurchaseCallback
) {

    override fun toString(): String {
        return "BaseCallParams(activity=$activity, account=$account, amount=$amount, productCode=$productCode, describe=$describe, callback=$callback)"
    }

}
