// Stand-in for Fotoapparat (io.fotoapparat, RedApparat/Fotoapparat): a taken picture and the results it
// turns into, handed to their callbacks on the main thread.
package io.fotoapparat.result

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

class PendingResult<T>(private val value: T?) {
    fun await(): T? = value

    fun whenAvailable(callback: (T?) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback(value) }
    }
}

class PhotoResult(private val bitmap: Bitmap?, private val rotationDegrees: Int) {
    /** Each call gives a bitmap of its own (the library decodes the picture afresh), which its caller may recycle. */
    fun toBitmap(): PendingResult<BitmapPhoto> =
        PendingResult(bitmap?.let { BitmapPhoto(it.copy(it.config, false), rotationDegrees) })
}
