/*
 * Passes a non-null string on to the wrapped function; a null is dropped.
 */
package com.cs.bd.jaltanor.func.galberio.viewModel

class UploadVideoCallback(
    private val function: (String) -> Unit
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        if (s != null) {
            function.invoke(s)
        }
    }
}
