package camera.callbacks

import android.graphics.Bitmap

/**
 * describe: 相机拍摄数据
 *
 * func: 104
 *
 */
data class CaptureData(val bmp: Bitmap, val path: String?, val from: Int)
