/*
 * Builds a log message showing the result file size string exactly as given.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

class ResultFileSizeMessage(private val length: String) : () -> Any {
    override fun invoke(): Any {
        return "[卡通] 结果下载: 文件大小[${length}]"
    }
}
