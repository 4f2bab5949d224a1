package app.download.task

import com.cs.bd.jaltanor.util.download.DownloadState

/**
 *
 * @property percent in xx %
 * @property filePath 下载完成后的文件路径
 * @property unzipPath 非空时表示需要解压
 * @property exception 下载失败异常记录
 */
data class TaskData(
    @JvmField val url: String,
    @JvmField var state: DownloadState = DownloadState.INIT,
    var percent: Int = 0,
    var unzipPath: String = "",
    var exception: Exception? = null,
    @JvmField var filePath: String? = null
)
