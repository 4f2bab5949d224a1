/*
 * Derives an alignment between two faces' landmark lists and interpolates it into mask layouts for
 * a morph. The constructor compares the segment from landmark 0 to 32 in each list to get scale
 * and angle, and landmark 51 to get translation. transformAt carries the source face toward the
 * target pose as progress goes from 0 to 1. reverseTransformAt carries the target from the aligned
 * pose back to its own. warpPoints applies a layout to every landmark.
 */
package face.morph

import android.graphics.PointF
import android.util.SizeF
import app.common.TextFormatUtils
import face.morph.model.MaskLayout
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class FaceTransform(
    // 起始人脸点队列
    var fromPoints: Array<PointF>,
    // 目标人脸点队列
    var toPoints: Array<PointF>,
    viewSize: SizeF,
    // 起始人脸图大小
    val fromSize: SizeF,
    // 目标人脸图大小
    val toSize: SizeF) {

    lateinit var translation: PointF
    var scale: Float = 1f
    var rotation: Float = 0f

    init {
        // Both arrays must hold at least 52 points, or these reads throw.
        val leftEyebrowLeftCorner = fromPoints[0]
        val rightEyebrowRightCorner = fromPoints[32]
        val fromAnotherLeftEyebrowLeftCorner = toPoints[0]
        val fromAnotherRightEyebrowRightCorner = toPoints[32]
        val fromNose = fromPoints[51]
        val toAnotherNose = toPoints[51]

        val aX = leftEyebrowLeftCorner.x
        val aY = leftEyebrowLeftCorner.y
        val bX = rightEyebrowRightCorner.x
        val bY = rightEyebrowRightCorner.y
        val cX = fromAnotherLeftEyebrowLeftCorner.x
        val cY = fromAnotherLeftEyebrowLeftCorner.y
        val dX = fromAnotherRightEyebrowRightCorner.x
        val dY = fromAnotherRightEyebrowRightCorner.y

        val height = hypot(abs(dY - cY).toDouble(), abs(dX - cX).toDouble()).toFloat()
        val width = hypot(abs(bY - aY).toDouble(), abs(bX - aX).toDouble()).toFloat()
        // This is the ratio of the source span to the target span; for example, a source span of
        // 200 and a target span of 100 give a scale of 2.
        scale = width / height

        val slopeA = (bY - aY) / (bX - aX)
        val slopeB = (dY - cY) / (dX - cX)
        // This uses the angle-between-lines identity tan(a−b) = (mA−mB)/(1+mA·mB); for example,
        // slopes 1 and 0 give atan(1) ≈ 0.785 rad.
        rotation = atan(((slopeA - slopeB) / (slopeA * slopeB + 1)).toDouble()).toFloat()

        // This is the offset from the target nose to the source nose. transformAt negates it and
        // reverseTransformAt applies it, each scaled by progress.
        translation = PointF(
                fromNose.x - toAnotherNose.x,
                fromNose.y - toAnotherNose.y
        )
    }

    fun transformAt(progress: Float): MaskLayout {
        val nose = fromPoints[51]

        // At progress 0 this is the identity: angle 0, scale 1 and no offset. At 1 it becomes
        // −rotation, 1/scale and −translation. For example, scale 2 at progress 0.5 gives 0.5/2 +
        // 0.5 = 0.75.
        return MaskLayout(
                -progress * rotation,
                if (scale == 0f) 1f else progress / scale + (1f - progress),
                nose,
                fromSize,
                PointF(-translation.x * progress, -translation.y * progress)
        )
    }

    fun reverseTransformAt(progress: Float): MaskLayout {
        val nose = toPoints[51]

        // At progress 0 this holds the full rotation and translation; both fall linearly to zero
        // at progress 1.
        return MaskLayout(
                (1f - progress) * rotation,
                TextFormatUtils.lerpScaled(1f, scale, progress, scale),
                nose,
                toSize,
                PointF(translation.x * (1f - progress), translation.y * (1f - progress))
        )
    }

    fun warpPoints(
            points: Array<PointF>,
            offset: PointF,
            expand: Float,
            rotationAngle: Float,
            maskSize: SizeF,
            maskPoint: PointF
    ): Array<PointF> {
        return points.mapIndexed { _, pointF ->
            val leftTopX = maskSize.width * 0.5f
            val leftTopY = maskSize.height * 0.5f

            val rotation = rotationAngle
            // The point is shifted by offset and scaled by expand about maskPoint+offset, which
            // stays fixed. The result is then re-centred on the mask middle. For example, with
            // expand 2, a point 10 units right of the anchor ends 20 units right of it.
            val matrixX = (pointF.x + offset.x - (1f - 1f / expand) * (maskPoint.x + offset.x)) * expand - leftTopX
            val matrixY = (pointF.y + offset.y - (1f - 1f / expand) * (maskPoint.y + offset.y)) * expand - leftTopY

            val cosValue = cos(rotation)
            val sinValue = sin(rotation)
            // This is a standard 2D rotation by rotationAngle radians about the mask centre,
            // followed by a shift back to mask coordinates.
            val tempX = cosValue * matrixX - sinValue * matrixY + leftTopX
            val tempY = sinValue * matrixX + cosValue * matrixY + leftTopY

            PointF(tempX, tempY)
        }.toTypedArray()
    }

}
