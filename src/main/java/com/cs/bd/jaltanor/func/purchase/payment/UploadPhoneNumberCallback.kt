/*
 * Function object that, when invoked, calls onCountdown(1000L) on the logic's purchaseView.
 */
package com.cs.bd.jaltanor.func.purchase.payment

class UploadPhoneNumberCallback(
    private val logic: SubscribeLogic
) : () -> Unit {

    override fun invoke() {
        logic.purchaseView.onCountdown(1000L)
    }
}
