/*
 * Builds the geometry for one morph frame at a given progress. Both landmark sets are warped with
 * the FaceMorpher transform's layouts and padded with eight border points of their own image. They
 * are then cross-faded point by point. The blended, source and target coordinate buffers share one
 * index buffer held in the companion.
 */
package face.morph

import android.graphics.PointF
import android.util.SizeF
import app.painting.mesh.MeshIndices
import face.morph.model.IndexBuffer
import face.morph.model.VertexBuffer

class MorphFrame(val progress: Float, paintingUtil: FaceMorpher) {
    val morpher = paintingUtil
    companion object {
        /**
         * This is shared by every frame and is created once from MeshIndices.indices when the
         * companion is first used.
         */
        val mesh = IndexBuffer(MeshIndices.indices)
    }
    // 混合点
    var blendedPoints: VertexBuffer
    // 起始点
    var sourcePoints: VertexBuffer
    // 目标点
    var targetPoints: VertexBuffer
    var centerPoint: PointF

    init {
        // This throws NullPointerException if the morpher's transform was never assigned.
        val transform = paintingUtil.transform!!

        val fromLayout = transform.transformAt(progress)
        var fromFacePoints = transform.warpPoints(
            transform.fromPoints,
            fromLayout.offset,
            fromLayout.scaleY,
            fromLayout.scaleX,
            fromLayout.size,
            fromLayout.maskPoint
        )
        // The layout's scaleY goes in as the expansion factor and scaleX as the angle, followed by
        // eight fixed points on the source image's edges.
        fromFacePoints = withBoundingPoints(fromFacePoints, paintingUtil.getFromSize())

        val toLayout = transform.reverseTransformAt(progress)
        var toFacePoints = transform.warpPoints(
            transform.toPoints,
            toLayout.offset,
            toLayout.scaleY,
            toLayout.scaleX,
            toLayout.size,
            toLayout.maskPoint
        )
        toFacePoints = withBoundingPoints(toFacePoints, paintingUtil.getToSize())

        // 计算中间帧点队列
        val blendedCoords = FloatArray(fromFacePoints.size * 2)
        val fromCoords = FloatArray(fromFacePoints.size * 2)
        val toCoords = FloatArray(toFacePoints.size * 2)
        // Points are paired by index and the loop is driven by the source list, so toFacePoints
        // must be at least as long.
        for ((index, srcPoint) in fromFacePoints.withIndex()) {
            val dstPoint = toFacePoints[index]
            // This is a linear blend: progress 0 gives the source point and 1 the target. For
            // example, x values 100 and 200 at progress 0.25 give 125.
            val blendedX = progress * dstPoint.x + (1f - progress) * srcPoint.x
            val blendedY = progress * dstPoint.y + (1f - progress) * srcPoint.y

            blendedCoords[2 * index] = blendedX
            blendedCoords[2 * index + 1] = blendedY

            fromCoords[2 * index] = srcPoint.x
            fromCoords[2 * index + 1] = srcPoint.y

            toCoords[2 * index] = dstPoint.x
            toCoords[2 * index + 1] = dstPoint.y
        }
        blendedPoints = VertexBuffer(blendedCoords)
        sourcePoints = VertexBuffer(fromCoords)
        targetPoints = VertexBuffer(toCoords)
        // Entries 102 and 103 are the x and y of blended point 51, the landmark FaceTransform uses
        // as the nose.
        centerPoint = PointF(blendedCoords[102], blendedCoords[103])
    }

    /**
     * Returns a new array with the given points first, then the corners and edge midpoints
     * clockwise from top-left: (0,0), (w/2,0), (w,0), (w,h/2), (w,h), (w/2,h), (0,h), (0,h/2).
     */
    fun withBoundingPoints(originPoints: Array<PointF>, bounds: SizeF): Array<PointF> {
        val w = bounds.width
        val h = bounds.height
        return Array(originPoints.size + 8) {
            when (it) {
                in originPoints.indices -> originPoints[it]
                originPoints.size -> PointF(0f, 0f)
                originPoints.size + 1 -> PointF(w / 2, 0f)
                originPoints.size + 2 -> PointF(w, 0f)
                originPoints.size + 3 -> PointF(w, h / 2)
                originPoints.size + 4 -> PointF(w, h)
                originPoints.size + 5 -> PointF(w / 2, h)
                originPoints.size + 6 -> PointF(0f, h)
                else -> PointF(0f, h / 2)
            }
        }
    }

}
