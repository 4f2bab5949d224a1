/*
 * Fits a downloaded hairstyle image onto a photo using two reference points. placeHair reads a
 * JSON file and an image from the resource's completed download and takes two model points from
 * the JSON. It maps the detected ear points into the image view's parent coordinates and scales
 * the hair image so that the model points are as far apart as the ears. It then derives a
 * whole-degree rotation and a top-left position, and passes all of this to realProcessHair on the
 * main thread. A missing file, unreadable JSON or a malformed point ends the call without any
 * result.
 */
package app.editor.hair.listener

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.Rect
import android.util.Size
import android.widget.ImageView
import com.cs.bd.jaltanor.core.bean.HairBean
import com.cs.bd.jaltanor.data.bean.FuncResourceInfo
import com.cs.bd.jaltanor.func.editor.function.hair.realProcessHair
import com.cs.bd.jaltanor.util.download.DownloadCenter
import com.cs.bd.jaltanor.util.kit.FileKit
import com.cs.bd.jaltanor.widget.pasteview.PasteLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class HairPlacer(private val source: FuncResourceInfo) {

    /**
     * File reading, decoding and scaling run on the caller's dispatcher; only realProcessHair is
     * switched to Dispatchers.Main.
     */
    suspend fun placeHair(args: HairArgs) {
        // 解析model元信息
        val propertiesFile: File
        val hairMaskFile: File
        run {
            val localPath: String? = DownloadCenter.getCompletedPath(source.zipUrl)
            // These returns leave placeHair itself, not just the run block.
            if (localPath == null) return
            propertiesFile = FileKit.findFileBySuffix(localPath, ".json") ?: return
            hairMaskFile = FileKit.findFileBySuffixes(localPath, ".png", ".jpg") ?: return
        }

        // 根据model元信息计算起始点srcPoints
        val srcPoints: Array<PointF>
        run {
            // An IOException while reading gives a null string, which leads to a silent return;
            // the stream is closed in every case.
            val stream = FileInputStream(propertiesFile)
            val jsonStr: String? = try {
                val builder = StringBuilder()
                val bs = BufferedReader(InputStreamReader(stream))
                while (true) {
                    val line: String = bs.readLine() ?: break
                    builder.append(line)
                }
                builder.toString()
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } finally {
                stream.close()
            }
            var points: Array<PointF>? = null
            if (jsonStr != null) {
                try {
                    val properties = Gson().fromJson(jsonStr, HairBean::class.java)
                    // 在model中的两个点
                    val leftStr = properties.leftPoint.split(",")
                    val rightStr = properties.rightPoint.split(",")
                    points = arrayOf(
                        PointF(leftStr[0].toFloat(), leftStr[1].toFloat()),
                        PointF(rightStr[0].toFloat(), rightStr[1].toFloat())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            srcPoints = points ?: return
        }

        // 用于计算最终展示的位置
        val finalPosData = args.run {
            val imageView = args.imageView
            val imgRect = Rect()
            imageView.getDrawingRect(imgRect)

            // imageView在父布局中的偏移
            val offX = imageView.left
            val offY = imageView.top

            // Ear points are in the detection image's pixels and are scaled per axis to the view.
            // For example, a 1000x2000 image in a 500x1000 view gives 0.5 on both axes, so (400,
            // 800) at view offset (20, 30) becomes (220, 430).
            val widthScale = imgRect.width() * 1f / earPointsImageSize.width
            val heightScale = imgRect.height() * 1f / earPointsImageSize.height

            val posList = earPoints.map {
                PointF(
                    offX + it.x * widthScale,
                    offY + it.y * heightScale,
                )
            }
            // earPoints must hold at least two points; only the first two are used.
            arrayOf(posList[0], posList[1])
        }

        var hairBitmap: Bitmap = BitmapFactory.decodeFile(hairMaskFile.absolutePath)

        // 根据实际间距缩放图片
        run {
            val targetEarDistance = distanceBetween(
                finalPosData[0].x, finalPosData[0].y, finalPosData[1].x, finalPosData[1].y
            )
            // A scale of 0.5 results when, for example, the ears are 150 px apart and the model
            // points 300 px apart. The bitmap and the model points are scaled together, so the
            // points stay in the scaled image's pixels.
            val scale = (targetEarDistance / distanceBetween(
                srcPoints[0].x, srcPoints[0].y, srcPoints[1].x, srcPoints[1].y
            )).toFloat()
            if (!(abs(scale - 1.0) <= 1e-7)) {
                // change src point
                srcPoints.forEach {
                    it.x = it.x * scale
                    it.y = it.y * scale
                }
                // change hair bitmap
                val newHairBm = Bitmap.createScaledBitmap(
                    hairBitmap,
                    (hairBitmap.width * scale).toInt(),
                    (hairBitmap.height * scale).toInt(),
                    false
                )
                // The unscaled bitmap is recycled, so only the new hairBitmap may be used after
                // this.
                hairBitmap.recycle()
                hairBitmap = newHairBm
            }
        }

        // 计算旋转角度angleOffset
        val angleOffset: Float = run {
            val targetEarAngle = angleBetween(
                finalPosData[0].x, finalPosData[0].y, finalPosData[1].x, finalPosData[1].y
            )
            // model的双耳夹角
            val srcEarAngle = angleBetween(
                srcPoints[0].x, srcPoints[0].y, srcPoints[1].x, srcPoints[1].y
            )

            // 双耳夹角差
            val diffAngle = targetEarAngle - srcEarAngle
            // Both angles lie in 0 to under 360, so the difference can be negative or above 180;
            // for example, 12.6 minus 2.1 gives 10.5, which rounds to 11.
            diffAngle.roundToLong().toFloat()
        }

        // 起始位置
        // 计算偏移
        val position = run {
            val targetPoint = finalPosData[0]

            val (x1, y1, x2, y2) = arrayOf(
                srcPoints[0].x,
                srcPoints[0].y,
                hairBitmap.width / 2f,
                hairBitmap.height / 2f,
            )
            // The branches below fold the angle into one quadrant and set the sign of each axis,
            // and the final abs keeps only magnitudes. With no rotation, a model point at (10, 20)
            // and an image centre at (50, 50) give a radius of 50 at about 36.87 degrees, so xOff
            // is -50 + 40 = -10 and yOff is -50 + 30 = -20. The image's top-left then goes to the
            // first ear point minus (10, 20).
            val radius = distanceBetween(x1, y1, x2, y2)
            var angle =
                ((angleBetween(x1, y1, x2, y2) + angleOffset) % 360).toDouble()
            var xOff: Float = x2
            var yOff: Float = y2
            val rad: Double

            if (angle <= 90) {
                xOff = -xOff; yOff = -yOff
            } else if (angle <= 180) {
                angle = 180 - angle; yOff = -yOff
            } else if (angle <= 270) {
                angle -= 180
            } else {
                angle = 360 - angle; xOff = -xOff
            }

            rad = Math.toRadians(angle)
            xOff += (cos(rad) * radius).toFloat()
            yOff += (sin(rad) * radius).toFloat()

            xOff = abs(xOff)
            yOff = abs(yOff)

            PointF(
                targetPoint.x - xOff, targetPoint.y - yOff
            )
        }

        // realProcessHair receives args, which holds the image view and the container.
        withContext(Dispatchers.Main) {
            // 真正开始换
            realProcessHair(
                args,
                hairBitmap,
                angleOffset,
                position,
            )
        }

    }

    //p1起始点 P2结束点
    private fun angleBetween(f1: Float, f2: Float, f3: Float, f4: Float): Double {
        // Gives the direction from the first point to the second in degrees, from 0 up to but not
        // including 360, measured clockwise on screen because y grows downward: (0,0) to (1,1)
        // gives 45, and (0,0) to (0,-1) gives 270. Equal points give 0.
        if (f1 == f3 && f2 == f4) return 0.0
        if (f1 == f3) return if (f2 > f4) 270.0 else 90.0
        if (f2 == f4) return if (f1 > f3) 180.0 else 0.0
        val a = abs(f1 - f3) // 底边长
        val o = abs(f2 - f4) // 高
        var radius = asin(o.toDouble() / sqrt(o.toDouble().pow(2.0) + a.toDouble().pow(2.0))) // 计算弧度
        val angle = Math.toDegrees(radius) // 将弧度转换为角度
        var result = 0.0
        result = if (f1 > f3 && f2 > f4) {
            angle + 180
        } else if (f1 > f3 && f2 < f4) {
            180 - angle
        } else if (f1 < f3 && f2 > f4) {
            360 - angle
        } else {
            angle
        }
        return result
    }

    private fun distanceBetween(f1: Float, f2: Float, f3: Float, f4: Float): Double {
        // Plain Euclidean distance; the abs calls have no effect because both terms are squared.
        val a = abs(f1 - f3)
        val o = abs(f2 - f4)
        return sqrt(o.toDouble().pow(2.0) + a.toDouble().pow(2.0))
    }

    /**
     * equals and hashCode compare earPoints by content rather than by array reference.
     */
    class HairArgs(
        val imageView: ImageView,
        // 被换的桌布
        val container: PasteLayout,

        // 识别到的耳朵图大小
        val earPointsImageSize: Size,

        // 左右耳
        val earPoints: Array<PointF>,

        ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other?.javaClass != HairArgs::class.java) {
                return false
            }

            other as HairArgs
            if (imageView != other.imageView) return false
            if (container != other.container) return false
            if (earPointsImageSize != other.earPointsImageSize) return false
            if (!earPoints.contentEquals(other.earPoints)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = imageView.hashCode()
            result = 31 * result + container.hashCode()
            result = 31 * result + earPointsImageSize.hashCode()
            result = 31 * result + earPoints.contentHashCode()

            return result
        }

        override fun toString(): String {
            return "Args(imageView=$imageView, container=$container, " +
                    "earPointsImageSize=$earPointsImageSize, earPoints=${earPoints.contentToString()})"
        }

    }
}
