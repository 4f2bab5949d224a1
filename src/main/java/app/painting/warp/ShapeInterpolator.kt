/*
 * Builds the mesh for one step of a morph between two faces. The face points of the source and the
 * target are each transformed for the given progress by the FaceMorpher's warpState. Each set is
 * then padded with eight image-border points by fitPoints. The two sets are blended linearly into
 * interpolatedVertices, and the unblended sets are kept as sourceVertices and targetVertices.
 * Every instance draws with the shared indexBuffer, so the number and order of the points must
 * match MeshIndices.
 */
package app.painting.warp

import android.graphics.PointF
import android.util.SizeF
import face.morph.model.IndexBuffer
import face.morph.model.VertexBuffer
import app.painting.mesh.MeshIndices
import editor.face.morph.FaceMorpher

class ShapeInterpolator(val progress: Float, val paintingUtil: FaceMorpher) {
    var interpolatedVertices: VertexBuffer
    var sourceVertices: VertexBuffer
    var targetVertices: VertexBuffer
    var centerPoint: PointF

    init {
        // 插值算法
        val faceMorpher = paintingUtil.warpState!!
        // Only the source points use interpolateTransform. The target points use
        // interpolateReverseTransform, so each set is moved toward the other for the same
        // progress.
        val fromFactorParams = faceMorpher.interpolateTransform(progress)
        val sourcePoints = faceMorpher.rotatePoints(
            faceMorpher.fromPoints,
            fromFactorParams.offset,
            fromFactorParams.scaleY,
            fromFactorParams.scaleX,
            fromFactorParams.size,
            fromFactorParams.maskPoint
        )

        // 补齐顶点
        val uses = fitPoints(sourcePoints, paintingUtil.getFromImageSize())
        val faceMorpher2 = paintingUtil.warpState!!
        val toFactorParams = faceMorpher2.interpolateReverseTransform(progress)
        val arrayOfPointF2 = faceMorpher2.rotatePoints(
            faceMorpher2.toPoints,
            toFactorParams.offset,
            toFactorParams.scaleY,
            toFactorParams.scaleX,
            toFactorParams.size,
            toFactorParams.maskPoint
        )


        // 补齐顶点
        val mTo = fitPoints(arrayOfPointF2, paintingUtil.getToImageSize())
        // The loop reads mTo at every index of uses. The target array must therefore have at least
        // as many points as the source array.
        val mixFloats = FloatArray(uses.size * 2)
        val fromFloats = FloatArray(uses.size * 2)
        val toFloats = FloatArray((mTo.size * 2))

        for (i in uses.indices) {
            val p1 = uses[i]
            val p2 = mTo[i]
            val x1 = p1.x
            val x2 = p2.x
            val y1 = p1.y
            val y2 = p2.y
            val workX = i * 2
            val workY = workX + 1

            // A plain linear blend. With progress 0.25, x1 100 and x2 200, the result is 0.75*100
            // + 0.25*200 = 125.
            mixFloats[workX] = (1 - progress) * x1 + progress * x2
            mixFloats[workY] = (1 - progress) * y1 + progress * y2

            fromFloats[workX] = x1
            fromFloats[workY] = y1

            toFloats[workX] = x2
            toFloats[workY] = y2
        }

        interpolatedVertices = VertexBuffer(mixFloats)
        sourceVertices = VertexBuffer(fromFloats)
        targetVertices = VertexBuffer(toFloats)

        // 下标为51的点
        centerPoint =
            PointF(mixFloats[102], mixFloats[103])
    }


    /**
     * 补齐顶点坐标
     */
    fun fitPoints(
        arrayOfPointF: Array<out PointF>,
        imageSize: SizeF
    ): Array<PointF> {
        // Adds eight anchor points after the face points. They go clockwise from the top-left:
        // top-left, top-middle, top-right, right-middle, bottom-right, bottom-middle, bottom-left,
        // left-middle. These points hold the image's edges and corners in place while the face
        // warps.
        val edgeOffset = 8
        val width = imageSize.width
        val height = imageSize.height;
        return Array(arrayOfPointF.size + edgeOffset) {
            if (it < arrayOfPointF.size) {
                arrayOfPointF[it]
            } else if (it == arrayOfPointF.size + 0) {
                PointF(0F, 0F)
            } else if (it == arrayOfPointF.size + 1) {
                PointF(width / 2, 0F)
            } else if (it == arrayOfPointF.size + 2) {
                PointF(width.toFloat(), 0F)
            } else if (it == arrayOfPointF.size + 3) {
                PointF(
                    width.toFloat(),
                    (height / 2).toFloat()
                )
            } else if (it == arrayOfPointF.size + 4) {
                PointF(
                    width.toFloat(),
                    height.toFloat()
                )
            } else if (it == arrayOfPointF.size + 5) {
                PointF((width / 2).toFloat(), height.toFloat())
            } else if (it == arrayOfPointF.size + 6) {
                PointF(0F, height.toFloat())
            } else {
                PointF(0F, (height / 2).toFloat())
            }
        }
    }


    companion object {
        /**
         * 所有实例都是用一样的索引
         */
        val indexBuffer = IndexBuffer(MeshIndices.indices)
    }
}
