/*
 * Scales a bitmap with OpenCV so that it fits inside viewSize while keeping its aspect ratio. All
 * of the work happens in init. resetImage holds the scaled image alone. toImage holds the scaled
 * image padded to exactly the view's size, with the image centred. Both Mats are released before
 * init returns.
 */
package app.painting.mesh

import android.graphics.Bitmap
import android.util.SizeF
import java.util.Date
import org.opencv.core.CvType
import org.opencv.core.Size
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc

class ImageFitter(
    var image: Bitmap,
    var viewSize: SizeF
) {
    lateinit var toImage: Bitmap
    val toBitmap: Bitmap get() = toImage
    val resetBitmap: Bitmap get() = resetImage
    lateinit var resetImage: Bitmap

    init {
        val start = Date().time
        val widthScale = image.width / viewSize.width;
        val heightScale = image.height / viewSize.height;
        // Divides by the larger of the two ratios so that neither side overflows. For example, a
        // 2000x1000 image in a 1000x1000 view gives ratios 2 and 1 and a scale of 0.5, which
        // produces a 1000x500 image.
        val scale = 1 / (if (heightScale > widthScale) heightScale else widthScale);

        // 等比例缩放到view的一块，如果有空余，则需要补齐
        val scaledWidth = image.width * scale;
        val scaledHeight = image.height * scale;

        val scaleMat = Mat(image.height, image.width, CvType.CV_8UC4)
        Utils.bitmapToMat(image, scaleMat)
        val dsize = Size(scaledWidth.toDouble(), scaledHeight.toDouble())
        Imgproc.resize(scaleMat, scaleMat, dsize)
        resetImage = Bitmap.createBitmap(scaleMat.cols(), scaleMat.rows(), image.config);
        Utils.matToBitmap(scaleMat, resetImage)

        // 计算边框
        val dstHeight = viewSize.height.toInt();
        val dstWidth = viewSize.width.toInt();
        val width = scaleMat.cols()
        val height = scaleMat.rows()
        // Any leftover space is split evenly. For the 1000x500 example, top is 250 and bottom is
        // 250. Left and right are both 0. Any odd remainder goes to bottom or right.
        val top = (0.5 * (dstHeight - height)).toInt()
        val bottom = dstHeight - top - height
        val widthZero = dstWidth - width
        val left = (0.5 * widthZero).toInt()
        val right = widthZero - left

        // 补齐
        val resultMat = Mat(top + height + bottom, left + width + right, scaleMat.type())
        // OpenCV border type 1 is BORDER_REPLICATE, so the padding repeats the image's edge pixels
        // instead of filling with a colour.
        Core.copyMakeBorder(scaleMat, resultMat, top, bottom, left, right, 1)
        toImage = Bitmap.createBitmap(dstWidth, dstHeight, image.config);
        Utils.matToBitmap(resultMat, toImage);
        resultMat.release()
        scaleMat.release()

        "newWidth" + toImage.width
        "newHeight" + toImage.height
        "图片转换时间" + (Date().time - start)
    }
}
