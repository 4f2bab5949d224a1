package com.cs.bd.jaltanor.func.album

// Callback that intentionally does nothing.
object PerformNavigateNoOp : () -> Unit {
    /**
     * Being an object, every caller shares this one instance.
     */
    override fun invoke() {
    }
}
