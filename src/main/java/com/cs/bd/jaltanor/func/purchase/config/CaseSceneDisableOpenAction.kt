/*
 * Callable action that, on each invocation, calls onOpen on the wrapped listener.
 */
package com.cs.bd.jaltanor.func.purchase.config

import app.subscribe.listener.CombinedListener

class CaseSceneDisableOpenAction(private val listener: CombinedListener) : () -> Unit {
    override fun invoke() {
        listener.onOpen()
    }
}
