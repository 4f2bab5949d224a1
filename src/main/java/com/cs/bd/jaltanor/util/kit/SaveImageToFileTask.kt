/*
 * Writes a bitmap as a JPEG at quality 100 into the images_dir folder under the public Pictures
 * directory, then asks the media scanner to index it and reports through callback. The path
 * argument only passes through to callback and does not choose where the file goes.
 */
package com.cs.bd.jaltanor.util.kit

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import app.alliance.usage.CommonUtils
import com.cs.bd.jaltanor.MainApplication
import com.jaltanor.editor.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveImageToFileTask(
    private val imageSaveKit: ImageSaveKit,
    private val fileName: String,
    private val bitmap: Bitmap,
    private val callback: (Uri?, String, String) -> Unit
) : (String) -> Unit {

    override fun invoke(path: String) {
        val app = MainApplication.getInstance()
        val directory =
            File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ), app.getString(R.string.images_dir)
            )
        if (!directory.exists()) directory.mkdirs()

        val file = File(directory, fileName)

        val target = File(file.path)
        try {
            // A createNewFile failure is only logged; FileOutputStream then creates or truncates
            // the file itself, and if that fails the catch below reports no uri.
            target.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(target)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(null, fileName, path)
            return
        } finally {
            try {
                // Closing in finally runs on both outcomes, including the early return after a
                // failed write.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }

        // 通知媒体库扫描新保存的图片
        val uri = Uri.fromFile(file)
        CommonUtils.getApplication().sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                uri
            )
        )
        // When writing throws, the callback gets no uri instead.
        callback.invoke(uri, fileName, path)
    }
}
