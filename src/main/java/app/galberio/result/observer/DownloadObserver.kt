/*
 * Bridges a download task's observable state to a suspended coroutine. Each emitted TaskData is
 * checked by state, and the continuation is resumed with the file path on success or with null
 * when no file results. On success, the elapsed time is logged under a statistics key chosen by
 * the mode.
 */
package app.galberio.result.observer

import androidx.lifecycle.Observer
import app.download.task.TaskData
import app.stats.StatsLogger
import com.cs.bd.jaltanor.statistics.Keys104
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 下载监听器
 */
class DownloadObserver<T>(val taskName: String,
                          val startTime: Long,
                          val continuation: CancellableContinuation<String?>,
                          val mode: String
) : Observer<T> {

    override fun onChanged(t: T) {
        // Each emitted value must be a TaskData, or the cast throws ClassCastException.
        val taskData = t as TaskData
        // Task states are matched by enum ordinal: 6 ends without a file, 10 carries the file path
        when (taskData.state.ordinal) {
            6 -> {
                val endTime = System.currentTimeMillis()
                val cost = ((System.currentTimeMillis() - startTime).toFloat() / 1000)
                continuation.resume(null)
            }
            10 -> {
                val path = taskData.filePath
                // A finished task with a null or empty path resumes with null, as state 6 does,
                // and returns before any statistics are logged.
                if (path.isNullOrEmpty()) {
                    val endTime = System.currentTimeMillis()
                    val cost = ((System.currentTimeMillis() - startTime).toFloat() / 1000)
                    continuation.resume(null)
                    return
                }
                val endTime = System.currentTimeMillis()
                val cost = ((endTime - startTime).toFloat() / 1000)
                // Only the exact mode "result" selects pic_sing_download; any other mode selects
                // pic_pag_download.
                val key = if (mode == "result") {
                    Keys104.PicEditDorbeRen.pic_sing_download.name
                } else {
                    Keys104.PicEditDorbeRen.pic_pag_download.name
                }
                // The cost is seconds to one decimal in the default locale, so a task started 1250
                // ms earlier logs "1.3".
                StatsLogger.logOperation(key, String.format("%.1f", cost))
                continuation.resume(path)
            }
            else -> {
            }
        }
    }
}
