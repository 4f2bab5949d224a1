/*
 * Empty () -> Unit callback; invoking it has no effect.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

object NoOpCallback1 : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
