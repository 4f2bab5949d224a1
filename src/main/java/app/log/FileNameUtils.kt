/*
 * Turns a URL string into a file name: null gives a timestamped fallback, otherwise the text is
 * split on slashes and any query part is dropped.
 */
package app.log

object FileNameUtils {
    fun getFileName(url: String?): String {
        if (url == null) return "unknownfile_${System.currentTimeMillis()}"

        var fileName: String? = null
        // 分割字符串
        val parts = url.split("/")

        // The first segment holding '?' wins and is cut before it, so "x/c.png?v=1" gives "c.png";
        // without any '?' the last segment is used.
        for (part in parts) {
            if (part.contains("?")) {
                val paramIndex = part.indexOf("?")
                if (paramIndex != -1) {
                    fileName = part.substring(0, paramIndex)
                    return fileName
                }
            }
        }

        // 如果没有包含"?"，直接取最后一部分
        fileName = if (parts.isNotEmpty()) {
            parts[parts.size - 1]
        } else {
            null
        }

        if (fileName == null) {
            return "unknownfile_${System.currentTimeMillis()}"
        }

        return fileName
    }
}
