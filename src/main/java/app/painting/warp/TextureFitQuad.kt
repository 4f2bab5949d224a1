/*
 * Builds a full-screen quad in clip space, from -1 to 1 on both axes. The image's size relative to
 * the view is handled by stretching the texture coordinates rather than the vertices. Coordinates
 * that fall outside 0..1 are the area the class comment describes as left transparent.
 */
package app.painting.warp

import android.util.SizeF
import face.morph.model.IndexBuffer
import face.morph.model.VertexBuffer
import editor.gl.program.TranslateProgram

/**
 * 填满屏幕 但不裁切,多余给透明了
 */
class TextureFitQuad(
    val viewSize: SizeF,
    val imageSize: SizeF

) {
    val vertexBuffer: VertexBuffer

    val indexBuffer: IndexBuffer


    /**
     * 按直线方式（x, y,  u, v）两个坐标:屏幕顶点坐标，两个2D坐标：纹理顶点坐标
     */
    init {
        val sw = viewSize.width / imageSize.width
        val sh = viewSize.height / imageSize.height


        // 纹理的屏幕缩放率
        val scaleTextureX = 1f / sw
        val scaleTextureY = 1f / sh
        val centerW = 0.5f;
        val centerH = 0.5f;

        // The names are swapped relative to use: texY is derived from the X scale and becomes the
        // U margin, while texX becomes the V margin.
        val texY = (1f - scaleTextureX) * centerW
        val texX = (1f - scaleTextureY) * centerH
        // For example, a 1000x1000 view with a 1000x500 image gives sw 1 and sh 2. That leads to U
        // from 0 to 1 and V from -0.25 to 1.25.
        val minU = -1.0f * texY
        val maxU = 1.0f - minU
        val minV = -1.0f * texX
        val maxV = 1.0f - minV
        var vertices = floatArrayOf( // Position coordinate  // Texture coordinate
                -1.0f, 1.0f, minU, minV,
                1.0f, 1.0f, maxU, minV,
                -1.0f, -1.0f, minU, maxV,
                1.0f, -1.0f, maxU, maxV
        )

        // Initialize the buffers.
        vertexBuffer = VertexBuffer(vertices)
        this.indexBuffer = IndexBuffer(INDICES)

    }

    /**
     * Binds position at component 0 and the texture coordinate at component 2 of each four-float
     * vertex.
     */
    fun bindTextureCoords(textureProgram: TranslateProgram) {
        vertexBuffer.bindAttribute(0, textureProgram.positionLocation, 2, 16)
        vertexBuffer.bindAttribute(2, textureProgram.textureCoordLocation, 2, 16)
    }

    companion object {
        /**
         * The indices for all textured quads.
         */
        val INDICES = shortArrayOf(0, 1, 2, 2, 3, 1)
    }
}
