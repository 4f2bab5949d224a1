package app.ui.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.roundToInt

/**
 *
 *
 */
object BitmapUtils {

    /**
     * 用给定的目标尺寸辅助计算缩放比例。
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // Raw height and width of image
        val height = options.outHeight
        // outWidth and outHeight must already be filled, usually by a decode with
        // inJustDecodeBounds.
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            val heightRatio = (height.toFloat() / reqHeight).roundToInt()
            // Ratios round to the nearest integer and need not be powers of two.
            val widthRatio = (width.toFloat() / reqWidth).roundToInt()

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }

        return inSampleSize
    }

    /**
     * 把给定的Bitmap压缩到指定路径上
     *
     * @param bitmap 图片
     * @param path 路径
     * @param format 图片格式
     */
    fun compressToFile(bitmap: Bitmap, path: String?, format: Bitmap.CompressFormat): Boolean {
        val file = File(path)
        try {
            // A failure here is only logged, since FileOutputStream creates the file anyway.
            file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(file)

            bitmap.compress(format, 100, outputStream)
            outputStream.flush()

            // True only when compress and flush threw nothing.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            outputStream?.run {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        return false
    }
}
