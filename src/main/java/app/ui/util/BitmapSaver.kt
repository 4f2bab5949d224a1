/*
 * Writes a bitmap as a full-quality JPEG into a folder under the application's external cache
 * directory, then passes the file path to a callback. The path comes from the application
 * instance, not from the held context.
 */
package app.ui.util

import android.content.Context
import android.graphics.Bitmap
import app.alliance.usage.CommonUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

abstract class BitmapSaver(context: Context) : ContextHolder(context) {

    fun saveBitmap(bitmap: Bitmap, fileName: String, callback: (String) -> Unit) {

        val dir = "${CommonUtils.getApplication().externalCacheDir}/JaltaNor"
        val filePath = "$dir/$fileName"

        val folder = File(dir)
        if (!folder.exists()) {
            // Creates the folder and any missing parents before the file is made.
            folder.mkdirs()
        }

        val format = Bitmap.CompressFormat.JPEG
        val f = File(filePath)
        try {
            // A failure here is only logged; opening the FileOutputStream below still creates or
            // truncates the file.
            f.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var fOut: OutputStream? = null
        try {
            fOut = FileOutputStream(f)

            // Quality 100 is the highest setting, and JPEG keeps no alpha channel.
            bitmap.compress(format, 100, fOut)
            fOut.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            // Returns before the callback, but the finally block still closes the stream first.
            return
        } finally {
            fOut?.run {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        // Called with the path only when writing finished without an exception.
        callback.invoke(filePath)
    }
}
