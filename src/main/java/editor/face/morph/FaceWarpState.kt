/*
 * Derives the scale, rotation and translation that carry one landmark set onto another, and makes
 * per-step MaskLayout values that blend between no change and that full change in either
 * direction. All three are fixed in init from points 0, 32 and 51, so both arrays need at least 52
 * points.
 */
package editor.face.morph

import android.graphics.PointF
import android.util.SizeF
import app.common.TextFormatUtils
import face.morph.model.MaskLayout
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class FaceWarpState (var fromPoints:Array<PointF>, var toPoints:Array<PointF>, viewSize: SizeF, val fromSize:SizeF, val toSize:SizeF){
    var scale = 1.0f
    var rotation: Float
    //平移距离
    var translation: PointF

    init {
        val leftPoint1 = fromPoints[0]
        val rightPoint1 = fromPoints[32]
        val leftPoint2 = toPoints[0]
        val rightPoint2 = toPoints[32]
        val centerPoint1 = fromPoints[51]
        val centerPoint2 = toPoints[51]

        val p2x = leftPoint1.x
        val p2y = leftPoint1.y
        val p3x = rightPoint1.x
        val p3y = rightPoint1.y
        val p4x = leftPoint2.x
        val p4y = leftPoint2.y
        val p5x = rightPoint2.x
        val p5y = rightPoint2.y
        val lineSpace2 = hypot(abs(p5y - p4y).toDouble(), abs(p5x - p4x).toDouble()).toFloat()
        val lineSpace1 = hypot(abs(p3y - p2y).toDouble(), abs(p3x - p2x).toDouble()).toFloat()
        // Ratio of the from span to the to span: a from span of 200 and a to span of 100 give
        // scale 2.
        scale = lineSpace1 / lineSpace2

        val k1 = (p3y - p2y) / (p3x - p2x)
        val k2 = (p5y - p4y) / (p5x - p4x)
        // Tangent-difference formula on the two slopes, so rotation is the angle between the
        // lines, within plus or minus π/2.
        val angle = atan(((k1 - k2) / (1 + k1 * k2)).toDouble()).toFloat()
        rotation = angle

        translation = PointF(centerPoint1.x - centerPoint2.x, centerPoint1.y - centerPoint2.y)
    }

    fun interpolateTransform(step:Float): MaskLayout {
        val centerPoint1 = fromPoints[51]
        val offset = PointF(-translation.x * step, -translation.y * step)
        // Goes from 1 at step 0 to 1/scale at step 1; with scale 2 and step 0.5 it is 1 - 0.5 +
        // 0.25 = 0.75.
        val newScale = if(scale == 0f) 1f else 1 - step + step / scale
        val rotation = -rotation * step
        return MaskLayout(rotation, newScale, centerPoint1, fromSize, offset)
    }

    fun interpolateReverseTransform(t: Float): MaskLayout {
        val centerPoint2 = toPoints[51]
        // Runs opposite to interpolateTransform: full translation and rotation at t 0, none at t
        // 1, anchored on the to centre.
        val offset = PointF(translation.x * (1.0f - t), translation.y * (1.0f - t))
        val scale = TextFormatUtils.lerpScaled(1f, this.scale, t, this.scale)
        val rotation = this.rotation * (1.0f - t)
        return MaskLayout(rotation, scale, centerPoint2, toSize, offset)
    }

    fun rotatePoints(points: Array<PointF>, pointof: PointF, scale: Float, rotation: Float, viewSize: SizeF, center: PointF) = points.size.let { size ->
        val x = pointof.x
        val y = pointof.y
        val cos = cos(rotation.toDouble()).toFloat()
        val sin = sin(rotation.toDouble()).toFloat()
        val cx = center.x
        val cy = center.y
        val vx = viewSize.width * 0.5f
        val vy = viewSize.height * 0.5f
        // Each point is shifted by pointof, scaled about center plus pointof, then rotated about
        // the view centre; scale 2, center (100,100), point (110,100) gives (120,100) before
        // rotating.
        val x2 = 1.0f - (1.0f / scale)
        val cx2 = (cx + x) * x2
        val cy2 = (cy + y) * x2
        Array(size) {
            val point = points[it]
            val px1 = (point.x + x - cx2) * scale - vx
            val py1 = (point.y + y - cy2) * scale - vy
            val px = (cos * px1) - (sin * py1) + vx
            val py = (sin * px1) + (cos * py1) + vy
            PointF(px, py)
        }
    }
}
