/*
 * Holds what is needed to morph one face bitmap into another inside a view of viewSize: each
 * bitmap is fitted by an ImageFitter, and the quad programs and textures are sized from the fitted
 * bitmaps. Property initialisers run top to bottom, so fromImage and toImage must stay above
 * everything that reads them, and warpState must be assigned before it is used.
 */
package editor.face.morph

import android.graphics.Bitmap
import android.util.SizeF
import app.painting.mesh.ImageFitter
import app.painting.warp.FaceBlendHelper
import app.painting.warp.TextureFillQuad
import app.painting.warp.TextureFitQuad
import face.morph.model.createTextureFromBitmap

class FaceMorpher(fromFace:Bitmap, toFace:Bitmap, val viewSize: SizeF) {
    val fromBitmap = fromFace
    val toBitmap = toFace

    var fromImage = ImageFitter(fromFace, viewSize)
    var toImage = ImageFitter(toFace, viewSize)

    var fromProgram = TextureFillQuad(viewSize, SizeF(fromImage.resetBitmap.width.toFloat(), fromImage.resetBitmap.height.toFloat()))

    lateinit var warpState: FaceWarpState
    var fromMeshProgram = TextureFitQuad(viewSize, getFromImageSize())
    var toMeshProgram = TextureFitQuad(viewSize, getToImageSize())
    var blendHelper = FaceBlendHelper()
    var fullProgram = TextureFillQuad(viewSize, viewSize)

    //纹理
    var fromTextureId = createTextureFromBitmap(fromImage.resetBitmap)
    var fromMaskTextureId = createTextureFromBitmap(fromImage.toBitmap)
    var toTextureId = createTextureFromBitmap(toImage.toBitmap)

    fun getFromImageSize() = SizeF(fromImage.toBitmap.width.toFloat(), fromImage.toBitmap.height.toFloat())
    fun getToImageSize() = SizeF(toImage.toBitmap.width.toFloat(), toImage.toBitmap.height.toFloat())
}
