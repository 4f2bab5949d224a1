/*
 * Looks up cached copies of resources: resolve derives a file name from the URL and returns the
 * matching path from getResourcePath only when that file already exists, otherwise null.
 */
package app.editor.navigation

import android.os.Environment
import app.alliance.usage.CommonUtils
import app.common.TextFormatUtils
import java.io.File

object ResourceFileResolver {

    fun resolve(url: String): String? {
        val sep = File.separator
        // Takes the text after the last separator, e.g. a/b/pic.png gives pic.png; a URL with no
        // separator is named by its hash code instead.
        val fileName = if (url.contains(sep)) {
            url.substring(url.lastIndexOf(sep) + 1, url.length)
        } else {
            "file_${url.hashCode()}"
        }
        // Only the last extension is dropped, so pic.tar.gz looks up pic.tar; the lookup path
        // itself carries no extension.
        val result = if (fileName.contains(".")) fileName.substring(0, fileName.lastIndexOf(".")) else fileName
        return if (TextFormatUtils.fileExists(getResourcePath(result))) {
            getResourcePath(result)
        } else {
            null
        }
    }

    /**
     * Resolves to "JaltaNor/resource/<fileName>" under the app's Downloads files dir. A fileName
     * containing separators gets its nested folders created.
     */
    fun getResourcePath(fileName: String): String {
        val ctx = CommonUtils.application
        val application = ctx
        val externalFilesDir =
            application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)

        val path = File(
            externalFilesDir,
            "JaltaNor${File.separator}resource${File.separator}$fileName"
        ).absolutePath
        // Make sure the folder holding the resource exists
        val parent = File(path).parent
        if (parent != null) {
            val filePath = File(parent)
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
        }
        return path
    }
}
