/*
 * Picks the bitmap to show for captured camera data. When it can, it scales the bitmap to the
 * preview ImageView's current size through the activity's CameraViewModel, and otherwise it falls
 * back to the raw bitmap.
 */
package app.album.launch

import android.graphics.Bitmap
import android.widget.ImageView
import app.ui.util.BitmapSaver
import com.cs.bd.jaltanor.func.album.AlbumActivity
import com.cs.bd.jaltanor.func.album.CameraData
import com.cs.bd.jaltanor.func.album.CameraViewModel

class CameraPreviewLoader(private val activity: AlbumActivity, private val data: CameraData): BitmapSaver(activity) {

    fun getPreviewBitmap(): Bitmap {
        val bitmap = data.bitmap
        if (bitmap.width <= 0 || bitmap.height <= 0) return bitmap
        val previewView: ImageView = activity.binding.ivPreview
        val width = previewView.width
        val height = previewView.height
        // The view reports 0 before layout, so the unscaled bitmap is returned; a null scaled
        // result also falls back to it.
        if (width <= 0 || height <= 0) return bitmap
        return (activity.cameraViewModel as CameraViewModel).loadScaledBitmap(width, height, data) ?: bitmap
    }

}
