/*
 * Reads a whole WebP stream into memory on a background thread, decodes it with Glide's WebP
 * integration and renders each frame into its own full-size ARGB_8888 bitmap. The bitmaps collect
 * in frames, and that same list goes to FrameCallback.onDecoded, which runs on this worker thread.
 * Read failures and OutOfMemoryError are reported through onOutOfMemory, posted via MainThreadKit.
 * The caller starts the thread with start() and later calls recycleFrames to free the bitmaps,
 * which also empties the list the callback received.
 */
package com.cs.bd.jaltanor.util.kit

import android.graphics.Bitmap
import com.bumptech.glide.integration.webp.WebpImage
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy
import app.alliance.usage.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDecoder
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class WebpDecoderThread(var inputStream: InputStream, var callBack: FrameCallback) : Thread() {
    /**
     * Filled in frame order, so index i holds frame i.
     */
    private val frames = arrayListOf<Bitmap>()

    /**
     * onDecoded receives the image with its rendered frames; onOutOfMemory is called both for
     * stream read failures and for running out of memory while decoding.
     */
    interface FrameCallback {
        fun onDecoded(image: WebpImage, bitmaps: ArrayList<Bitmap>)

        fun onOutOfMemory()
    }

    override fun run() {
        val inp = inputStream
        val bao = ByteArrayOutputStream(16 * 1024)
        val data = try {
            val sBuffer = ByteArray(16 * 1024)
            var length = 0
            // Copies in 16 KB chunks until read returns -1. An IOException leaves data null, and
            // run then reports the failure through onOutOfMemory on the main thread.
            while (inp.read(sBuffer).also { length = it } != -1) {
                bao.write(sBuffer, 0, length)
            }
            bao.flush()
            bao.toByteArray()
        } catch (e: IOException) {
            MainThreadKit.runOnMainThread {
                callBack.onOutOfMemory()
            }
            null
        }

        // Stops here after a read failure, which has already been reported.
        data?:return

        try {
            WebpImage.create(data).also { image ->
                val imageWidth = image.width
                val imageHeight = image.height

                var sampleSize = 1
                sampleSize = sampleSize.coerceAtLeast(
                    (imageHeight / imageHeight).coerceAtMost(imageWidth / imageWidth).let { if (it == 0) 0 else Integer.highestOneBit(it) }
                )

                // The bitmap and array pools come from the shared Glide instance, so the decoder
                // allocates through them.
                val loader = Glide.get(CommonUtils.getApplication())

                val decoder = WebpDecoder(
                    GifBitmapProvider(loader.bitmapPool, loader.arrayPool),
                    image,
                    ByteBuffer.wrap(data),
                    sampleSize,
                    WebpFrameCacheStrategy.AUTO
                )

                // Only the frame count is read from the decoder; the frames themselves are
                // rendered straight from image below.
                val frameCount = decoder.frameCount

                for (i in 0 until frameCount) {
                    // Memory grows by width × height × 4 bytes per frame: a 500×500 animation of
                    // 20 frames needs 1,000,000 bytes per bitmap, about 20 MB in all.
                    val b = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                    image.getFrame(i).renderFrame(imageWidth, imageHeight, b)
                    frames.add(b)
                }

                callBack.onDecoded(image, frames)
            }
        }catch (err: OutOfMemoryError){
            err.printStackTrace()
            // Bitmaps made before the failure are recycled, but the list keeps its entries until
            // recycleFrames clears it.
            frames.forEach {
                if (!it.isRecycled) it.recycle()
            }
            System.gc()
            MainThreadKit.runOnMainThread {
                callBack.onOutOfMemory()
            }
        }
    }

    /**
     * Recycles each bitmap not yet recycled and empties the list; any reference the callback still
     * holds is unusable afterwards.
     */
    fun recycleFrames() {
        frames.forEach {
            if (!it.isRecycled)
                it.recycle()
        }
        frames.clear()
    }
}
