/*
 * Saves the shown edit result to shared storage. It marks the screen as saving and shows a loading
 * state, then after a one-second delay on the main thread draws the result container to a bitmap
 * and writes it as a JPEG into an images folder under DCIM. A failed write deletes the file and
 * undoes the saving and loading state. A successful one asks the media scanner to index the file
 * and, a second later, posts ImagePickRunnable with the saved path.
 */
package com.cs.bd.jaltanor.func.editor.function.main

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment

import androidx.core.view.drawToBitmap

import com.cs.bd.jaltanor.MainApplication
import app.editor.task.setLoading
import app.editor.main.click.ImagePickRunnable
import app.editor.navigation.FilterHistory
import app.editor.task.AttachView
import com.cs.bd.jaltanor.func.editor.core.widget.FilterTitleView
import com.cs.bd.jaltanor.util.kit.MainThreadKit
import com.jaltanor.editor.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class SaveHistoryLambda(private val mainFunction: MainFunction, private val attachView: AttachView, private val title: FilterTitleView) : (FilterHistory) -> Unit {
    override fun invoke(history: FilterHistory) {
        // Setting isSaving first makes an exit during the save leave without the discard dialog.
        mainFunction.isSaving = true
        MainThreadKit.runOnMainThread {
            attachView.setLoading(true)
        }
        // Save the result picture to the gallery after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // The capture happens one second after the tap, so the bitmap shows whatever clResult
            // displays at that moment.
            delay(1000)
            with(mainFunction.previewBinding) {
                // drawToBitmap needs clResult to be laid out and renders it at its current
                // on-screen size.
                val bitmap = clResult.drawToBitmap()
                var outStream: FileOutputStream? = null
                var saved = false
                // The name is MainFunction1_ plus the current time in milliseconds, so saves made
                // in different milliseconds never share a file; the folder is created when
                // missing.
                val saveFilePath =
                    File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                        MainApplication.instance.getString(R.string.images_dir)
                    ).let { dir ->
                        if (!dir.exists()) dir.mkdirs()
                        return@let "${dir.absolutePath}${File.separator}MainFunction1_${System.currentTimeMillis()}.jpg"
                    }
                val file = File(saveFilePath)
                try {
                    // A failure here is only logged; the write below decides whether the save
                    // succeeded.
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    outStream = FileOutputStream(file)
                    val compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    outStream.flush()
                    // saved follows the result of compress, so a bitmap that cannot be encoded
                    // fails just like an exception.
                    saved = compressed
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        outStream?.close()
                    } catch (e: IOException) {
                        // An error while closing also marks the save failed, since the data may
                        // not be fully written.
                        saved = false
                        e.printStackTrace()
                    }
                }
                // Every failure path ends here: the partial file is removed and the screen becomes
                // usable again.
                if (!saved) {
                    file.delete()
                    mainFunction.isSaving = false
                    attachView.setLoading(false)
                    return@launch
                }
                title.context.run {
                    // The scan request is sent only if the file still exists.
                    File(saveFilePath).takeIf { it.exists() }?.run {
                        val uri = Uri.fromFile(this)
                        val broadcast: Intent =
                            Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                                data = uri
                            }
                        sendBroadcast(broadcast)
                    }
                }
                // Loading is not turned off on success; the next step is left to
                // ImagePickRunnable, posted one second later on fadeContainer with the saved path.
                attachView.fadeContainer.postDelayed(
                    ImagePickRunnable(attachView, saveFilePath),
                    1000
                )
            }
        }
    }
}
