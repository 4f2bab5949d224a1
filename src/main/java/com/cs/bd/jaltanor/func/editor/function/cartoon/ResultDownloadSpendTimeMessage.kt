/*
 * Builds a log message with the download time in seconds, e.g. 1500 ms shows as 1.5s.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

class ResultDownloadSpendTimeMessage(private val downloadSpendTimeMillis: Long) : () -> Any {
    override fun invoke(): Any {
        return "[卡通] 结果下载: 下载耗时[${downloadSpendTimeMillis / 1000.0f}s]"
    }
}
