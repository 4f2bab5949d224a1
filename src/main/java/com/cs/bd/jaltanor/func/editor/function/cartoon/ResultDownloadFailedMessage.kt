/*
 * Builds a log message for a failed result download, naming the task URL, only when invoked.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import app.download.task.TaskData

class ResultDownloadFailedMessage(private val task: TaskData) : () -> Any {
    override fun invoke(): Any {
        return "[卡通] 结果下载: 失败, url[${task.url}]"
    }
}
