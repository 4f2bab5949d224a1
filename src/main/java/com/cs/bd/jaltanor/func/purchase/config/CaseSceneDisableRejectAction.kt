/*
 * Callable action that reports state 2 through onStateChanged each time it is invoked.
 */
package com.cs.bd.jaltanor.func.purchase.config

import app.subscribe.listener.CombinedListener

class CaseSceneDisableRejectAction(private val listener: CombinedListener) : () -> Unit {
    override fun invoke() {
        listener.onStateChanged(2)
    }
}
