package com.cs.bd.jaltanor.util.kit

import android.graphics.Bitmap
import android.net.Uri
import android.os.SystemClock

/**
 * Saves photos into the gallery (Pictures/<images_dir>) through [SaveImageToFileTask], off the
 * main thread; the callback runs on the main thread with (saved, uri, file name, path).
 */
object ImageSaveKit {

    /** Saves [bitmap] under a new name (uptime in ms + ".jpg"); a missing bitmap fails at once. */
    fun saveAlbum(bitmap: Bitmap?, callback: (Boolean, Uri?, String?, String?) -> Unit) {
        if (bitmap == null) {
            callback(false, null, null, null)
            return
        }
        saveImageToFile(bitmap, "${SystemClock.uptimeMillis()}.jpg", callback)
    }

    fun saveImageToFile(bitmap: Bitmap, fileName: String, callback: (Boolean, Uri?, String?, String?) -> Unit) {
        val task = SaveImageToFileTask(this, fileName, bitmap) { uri, name, path ->
            MainThreadKit.runOnMainThread { callback(uri != null, uri, name, path) }
        }
        Thread { task(fileName) }.start()
    }
}
