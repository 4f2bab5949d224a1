/*
 * Stateless singleton () -> Unit whose invoke does nothing.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

object NoOpCallback2 : () -> Unit {
    override fun invoke() {
        // 无操作
    }
}
