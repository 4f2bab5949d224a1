/*
 * Callable action that forwards each invocation to the listener's onOpen callback.
 */
package com.cs.bd.jaltanor.func.purchase.config

import app.subscribe.listener.CombinedListener

class CasePurchasedAction(private val listener: CombinedListener) : () -> Unit {
    override fun invoke() {
        listener.onOpen()
    }
}
