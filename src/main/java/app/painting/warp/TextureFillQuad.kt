/*
 * Builds a textured quad in view pixel coordinates that centres the image on the view. Each vertex
 * is stored as x, y, u, v. When the image is larger than the view, the quad extends past the
 * view's edges and the overflow is cropped.
 */
package app.painting.warp

import android.util.SizeF
import face.morph.model.IndexBuffer
import face.morph.model.VertexBuffer
import editor.gl.program.TextureAnimationProgram

/**
 * 填满屏幕 但裁切
 */
class TextureFillQuad(
    val viewSize: SizeF,
    val imageSize: SizeF
) {
    val vertexBuffer: VertexBuffer
    val indexBuffer: IndexBuffer

    companion object {
        /**
         * Two triangles, 0-1-2 and 2-3-1, cover the four corner vertices.
         */
        val INDICES = shortArrayOf(0, 1, 2, 2, 3, 1)
    }

    init {
        // For example, a 1000-wide view and a 1200-wide image give dx = -100. That makes left -100
        // and right 1100.
        val dx = (viewSize.width - imageSize.width) * 0.5f
        val dy = (viewSize.height - imageSize.height) * 0.5f
        val left = 0 + dx
        val right = viewSize.width - dx
        val bottom = 0 + dy;
        val top = viewSize.height - dy
        val textureVertices = floatArrayOf(
            left, top, 0f, 0f,
            right, top, 1f, 0f,
            left, bottom, 0f, 1f,
            right, bottom, 1f, 1f
        )

        // 初始化Buffer
        vertexBuffer = VertexBuffer(textureVertices)
        indexBuffer = IndexBuffer(INDICES)
    }

    /**
     * With four floats per vertex, position starts at component 0 and the texture coordinate at
     * component 2, matching the x, y, u, v layout.
     */
    fun bindTextureCoords(programTexture: TextureAnimationProgram) {
        vertexBuffer.bindAttribute(0, programTexture.positionLocation, 2, 16)
        vertexBuffer.bindAttribute(2, programTexture.textureCoordLocation, 2, 16)
    }

}
