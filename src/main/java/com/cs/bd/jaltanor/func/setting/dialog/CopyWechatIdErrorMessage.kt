/*
 * Builds a copy-failure message text from the exception's message only when invoked.
 */
package com.cs.bd.jaltanor.func.setting.dialog


class CopyWechatIdErrorMessage(private val exception: Exception): () -> Any {
    override fun invoke(): Any {
        return "Failed to copy wechat id, error info: " + exception.message
    }
}
