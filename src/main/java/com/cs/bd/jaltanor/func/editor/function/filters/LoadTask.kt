package com.cs.bd.jaltanor.func.editor.function.filters

import android.graphics.BitmapFactory
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Decodes file off the main thread and shows it in image; a file that does not decode shows
 * nothing.
 */
class LoadTask(private val image: ArtGPUImage, private val file: File) {
    fun execute() {
        GlobalScope.launch(Dispatchers.IO) {
            val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return@launch
            withContext(Dispatchers.Main) { image.setImage(bitmap) }
        }
    }
}
