/*
 * Prepares two face bitmaps for morphing inside a view of viewSize. Each bitmap is fitted by
 * ImageFitter. Quads are built for the source frame, one canvas per face and the output, and three
 * textures are created from the fitted bitmaps at construction. The transform field stays null
 * until it is assigned from outside, and MorphFrame dereferences it with !!, so it must be set
 * before any frame is built. getFromSize and getToSize report the fitted bitmaps' sizes.
 */
package face.morph

import android.graphics.Bitmap
import android.util.SizeF
import app.painting.mesh.ImageFitter
import app.painting.warp.FaceBlendHelper
import app.painting.warp.TextureFillQuad
import app.painting.warp.TextureFitQuad
import face.morph.model.createTextureFromBitmap

class FaceMorpher(
        val fromFace: Bitmap,
        val toFace: Bitmap,
        val viewSize: SizeF
) {

    var fromFaceData: ImageFitter
    var toFaceData: ImageFitter
    var fromFrame: TextureFillQuad
    var fromCanvas: TextureFitQuad
    var toCanvas: TextureFitQuad
    var renderer: FaceBlendHelper
    var outputFrame: TextureFillQuad

    var transform: FaceTransform? = null
    var fromRowBytes = 0
    var fromCount = 0
    var toCount = 0

    init {
        fromFaceData = ImageFitter(fromFace, viewSize)
        toFaceData = ImageFitter(toFace, viewSize)

        // The source frame takes its size from resetBitmap. The two canvases below use the
        // toBitmap sizes instead, which getFromSize and getToSize read from fromFaceData and
        // toFaceData, so those two fields must be assigned first.
        fromFrame = TextureFillQuad(viewSize, SizeF(fromFaceData.resetBitmap.width.toFloat(), fromFaceData.resetBitmap.height.toFloat()))
        fromCanvas = TextureFitQuad(viewSize, getFromSize())
        toCanvas = TextureFitQuad(viewSize, getToSize())
        renderer = FaceBlendHelper()
        outputFrame = TextureFillQuad(viewSize, viewSize)

        // Each field keeps createTextureFromBitmap's result for one bitmap: the source reset
        // bitmap first, then the two fitted bitmaps.
        fromRowBytes = createTextureFromBitmap(fromFaceData.resetBitmap)
        fromCount = createTextureFromBitmap(fromFaceData.toBitmap)
        toCount = createTextureFromBitmap(toFaceData.toBitmap)
    }

    /**
     *  获取起始人脸图大小
     */
    fun getFromSize(): SizeF {
        return SizeF(fromFaceData.toBitmap.width.toFloat(), fromFaceData.toBitmap.height.toFloat())
    }

    /**
     *  获取目标人脸图大小
     */
    fun getToSize(): SizeF {
        return SizeF(toFaceData.toBitmap.width.toFloat(), toFaceData.toBitmap.height.toFloat())
    }
}
