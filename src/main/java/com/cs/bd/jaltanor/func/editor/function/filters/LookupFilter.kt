/*
 * Applies a colour lookup table, stored as a downloaded JPG, to an image and saves the rendered
 * output as a PNG. Each LookupFilter wraps one resource record and lazily decodes its lookup
 * bitmap once. Callers build a FilterArgs from a Bitmap or a file path; it supplies a preview
 * image bound to a GLSurfaceView, and createImage supplies a separate instance for rendering.
 * createResult renders on the IO dispatcher, writes the PNG to a temp path, hands the result or
 * null to the callback on the main thread, then frees its own texture bitmap.
 */
package com.cs.bd.jaltanor.func.editor.function.filters

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLSurfaceView
import app.alliance.usage.CommonUtils
import app.editor.core.feature.graphics.render.texture.LookupTexture
import app.editor.navigation.EditorResources
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.FileKit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class LookupFilter(val source: FuncResourceInfo) {

    class FilterResult(val path: String, val bitmap: Bitmap) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FilterResult) return false

            if (path != other.path) return false
            if (bitmap != other.bitmap) return false

            return true
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + bitmap.hashCode()
            return result
        }

        override fun toString(): String = "Result(path=$path, bitmap=$bitmap)"
    }

    /**
     * createImage should return a new instance on each call, because createResult clears that
     * instance's bitmap when it finishes and the preview image must keep its own.
     */
    interface FilterArgs {
        val image: ArtGPUImage?
        var intensity: Float
        var callback: ((FilterResult?) -> Unit)?
        var onFinish: (() -> Unit)?

        fun createImage(): ArtGPUImage
    }

    class BitmapFilterArgs(
        private val srcBitmap: Bitmap,
        surfaceView: GLSurfaceView
    ) : FilterArgs {

        /**
         * The preview sets the source both as its bitmap and on the renderer, then calls prepare
         * before attaching the surface view.
         */
        override val image = ArtGPUImage(CommonUtils.getApplication()).apply {
            scaleType = ArtGPUImage.ScaleType.CENTER_INSIDE
            bitmap = srcBitmap
            renderer.setImage(srcBitmap, false)
            prepare()
            setSurfaceView(surfaceView)
        }

        /**
         * Read by createResult as the strength of the LookupTexture it builds.
         */
        override var intensity: Float = 0.8f

        override var callback: ((FilterResult?) -> Unit)? = null

        override var onFinish: (() -> Unit)? = null

        override fun createImage(): ArtGPUImage {
            return ArtGPUImage(CommonUtils.getApplication()).apply {
                scaleType = ArtGPUImage.ScaleType.CENTER_INSIDE
                setBitmap(srcBitmap)
            }
        }
    }

    class PathFilterArgs(
        private val src: String, surfaceView: GLSurfaceView
    ) : FilterArgs {
        /**
         * The preview reuses createImage, so the file at src is loaded through LoadTask as soon as
         * the args are constructed.
         */
        override val image = createImage().apply {
            setSurfaceView(surfaceView)
        }

        override var intensity: Float = 0.8f

        override var callback: ((FilterResult?) -> Unit)? = null

        override var onFinish: (() -> Unit)? = null

        override fun createImage(): ArtGPUImage {
            return ArtGPUImage(CommonUtils.getApplication()).apply {
                scaleType = ArtGPUImage.ScaleType.CENTER_INSIDE
                LoadTask(this, File(src)).execute()
            }
        }
    }

    /**
     * Decoded on first access and then cached; the bitmap stays null if the download is not
     * complete or the JPG cannot be decoded. Only its bitmap is used by createResult, not its
     * fixed 0.8 intensity.
     */
    val mFilter by lazy {
        LookupTexture(0.8f).apply {
            bitmap = decodeLookupBitmap(this@LookupFilter)
        }
    }

    fun createResult(args: FilterArgs) {
        GlobalScope.launch(Dispatchers.IO) {
            val filter = LookupTexture(args.intensity)
            val image = args.createImage()
            // Work on a copy, so the cached lookup bitmap survives the recycle below
            filter.bitmap = mFilter.bitmap?.copy(Bitmap.Config.ARGB_8888, false)
                ?: decodeLookupBitmap(this@LookupFilter)
            image.setFilter(filter)
            // A null render result skips the file write, so the callback receives null.
            val imageBitmap = image.resultBitmap
            val result = if (imageBitmap == null) {
                null
            } else {
                val fileName = "Lookup_${System.currentTimeMillis()}.png"
                val filePath = EditorResources.getTempFilePath(fileName)
                val file = File(filePath)
                // Errors from creating or writing the file are logged, and the callback then
                // receives null.
                var written = false
                try {
                    // A failure here is only logged; FileOutputStream below then either creates
                    // the file itself or throws.
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                var stream: FileOutputStream? = null
                try {
                    stream = FileOutputStream(file)
                    val compressed = imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                    // Success follows the compress return value, and it is reset to false if
                    // closing the stream fails.
                    written = compressed
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        stream?.close()
                    } catch (e: IOException) {
                        written = false
                        e.printStackTrace()
                    }
                }
                if (written) FilterResult(filePath, imageBitmap) else null
            }
            // The result reaches the callback before the cleanup below runs; a missing callback
            // skips delivery but not the cleanup.
            args.callback?.also { cb -> withContext(Dispatchers.Main) { cb(result) } }
            image.setBitmap(null)
            // This bitmap is the copy or a freshly decoded one, never the bitmap held by mFilter,
            // so recycling it leaves the cache usable.
            filter.bitmap?.run {
                if (!isRecycled) {
                    recycle()
                    filter.bitmap = null
                }
            }
        }
    }

    /**
     * No rendering happens here; the method only posts onFinish to the main thread.
     */
    fun process(args: FilterArgs) {
        GlobalScope.launch(Dispatchers.IO) {
            args.onFinish?.also { cb -> withContext(Dispatchers.Main) { cb() } }
        }
    }

    companion object {

        /**
         * Looks for a JPG named after source.id inside the completed download for source.zipUrl,
         * and returns null when there is no completed path or decoding fails.
         */
        private fun decodeLookupBitmap(filter: LookupFilter): Bitmap? {
            return filter.run {
                DownloadCenter.getCompletedPath(source.zipUrl)?.run {
                    BitmapFactory.decodeFile(FileKit.resolveFile(this, source.id.toString(), ".jpg").absolutePath)
                }
            }
        }
    }
}
