/*
 * Holds the camera screen's state as UnPeekLiveData fields and turns a captured frame into a
 * bitmap sized for display. previewReady, permissionRequesting, permissionGranted and
 * cameraActive() return the same LiveData instances as the fields they read, so a value posted
 * through either name reaches observers of both. loadScaledBitmap compresses the frame to JPEG so
 * it can be decoded with subsampling. Unless AlbumConfig.enabled is set, it then scales, rotates
 * and, for the front camera, mirrors the result.
 */
package com.cs.bd.jaltanor.func.album

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.lifecycle.ViewModel
import app.album.launch.AlbumConfig
import com.cs.bd.jaltanor.util.UnPeekLiveData
import java.io.ByteArrayOutputStream
import kotlin.math.min
import kotlin.math.roundToInt

class CameraViewModel : ViewModel() {

    val photoLiveData by lazy { UnPeekLiveData<CameraData>() }
    val permissionLiveData by lazy { UnPeekLiveData<Boolean>() }
    val showPermissionTipLiveData by lazy { UnPeekLiveData<Boolean>() }
    val cameraStateLiveData by lazy { UnPeekLiveData<Boolean>() }
    val previewReady get() = cameraStateLiveData
    val permissionRequesting get() = showPermissionTipLiveData
    val permissionGranted get() = permissionLiveData
    fun cameraActive() = cameraStateLiveData
    /** True while a camera photo is being saved (the album shows its save mask). */
    val saveState by lazy { UnPeekLiveData<Boolean>() }

    /**
     * Decodes twice, once for bounds and once with inSampleSize. Example: a 4000x3000 frame with
     * reqWidth 1080 and reqHeight 1920 gives heightRatio round(1.56)=2 and widthRatio
     * round(3.70)=4, so inSampleSize is 2.
     */
    fun loadScaledBitmap(reqWidth: Int,
                         reqHeight: Int,
                         cameraData: CameraData
    ): Bitmap? {
        val value = cameraData.bitmap
        val options = BitmapFactory.Options()
        val stream = ByteArrayOutputStream()
        value.compress(Bitmap.CompressFormat.JPEG, 60, stream)
        val bytes = stream.toByteArray()
        // With inJustDecodeBounds true, decodeByteArray returns no bitmap and only fills outWidth
        // and outHeight.
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.RGB_565
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        var height = options.outHeight
        var width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) {
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = min(heightRatio,  widthRatio)
        }
        // Decode bitmap with inSampleSize set
        options.inSampleSize = inSampleSize
        // This must be reset, or the second decode would also return only bounds.
        options.inJustDecodeBounds = false
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        // On this path the subsampled bitmap is returned unrotated and cameraData.bitmap is not
        // recycled.
        if (AlbumConfig.enabled) {
            return bitmap
        }
        var rotate = 90f

        val len = cameraData.cameraId
        if (len == CameraData.Len.FRONT) {
            rotate = -90f
        }
        // The source bitmap is recycled here, so callers must not draw cameraData.bitmap after
        // this returns.
        cameraData.bitmap.recycle()
        // A failed decode returns null, but the source has already been recycled.
        bitmap ?: return null
        val matrix = Matrix()
        height = bitmap.height
        width = bitmap.width
        // Width and height swap places after the 90 degree rotation
        if (height != reqWidth || width != reqHeight) {
            // Example: a 2000x1500 bitmap with reqWidth 1080 and reqHeight 1920 gives scaleX 0.72
            // and scaleY 0.96. Scale 0.72 makes the rotated result 1080x1440.
            val scaleX = reqWidth / height.toFloat()
            val scaleY = reqHeight / width.toFloat()
            val scale = scaleX.coerceAtMost(scaleY)
            matrix.setScale(scale, scale)
        }
        // postRotate runs after setScale, so scaling happens in the unrotated axes before the ±90
        // degree turn.
        matrix.postRotate(rotate)
        // Mirror front camera shots horizontally
        if (len == CameraData.Len.FRONT) {
            matrix.postScale(-1f, 1f)
        }
        bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                false
        )
        if (len == CameraData.Len.FRONT) {
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height)
        }
        return bitmap
    }
}
