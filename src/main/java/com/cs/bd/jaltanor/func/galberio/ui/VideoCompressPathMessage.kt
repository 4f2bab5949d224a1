/*
 * Wraps a path so it can be passed where a () -> String supplier is expected.
 */
package com.cs.bd.jaltanor.func.galberio.ui

internal class VideoCompressPathMessage(
    private val path: String,
) : () -> String {
    override fun invoke(): String {
        return path
    }
}
