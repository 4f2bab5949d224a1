/*
 * Holds a download URL and unzip path, and derives a local file name.
 */
package app.download.task

import java.io.File

/**
 * 下载请求
 *
 * @property url 下载链接
 * @property unzipPath 判断是否需要解压
 */
class DownloadRequest(val url: String, var unzipPath: String = "") {

    fun getFileName(): String {
        return if (url.contains(File.separator)) {
            // Takes the text after the last separator, so "x/b.zip" yields "b.zip".
            url.substring(url.lastIndexOf(File.separator) + 1, url.length)
        } else {
            "file_${url.hashCode()}"
        }
    }
}
