/*
 * Builds a log message for a successful result download, naming the task URL, only when invoked.
 */
package com.cs.bd.jaltanor.func.editor.function.cartoon

import app.download.task.TaskData

class ResultDownloadSucceededMessage(private val task: TaskData) : () -> Any {
    override fun invoke(): Any {
        return "[卡通] 结果下载: 成功, url[${task.url}]"
    }
}
