package app.painting.warp

import editor.gl.program.RadialBlurProgram
import face.morph.model.IndexBuffer
import face.morph.model.VertexBuffer

/**
 * A quad over the whole viewport (clip space -1..1, texture 0..1) for full-frame passes such as
 * the radial blur: draw() binds it to the program's attributes, then quad.draw() draws it.
 */
class FaceBlendHelper {
    val vertexBuffer = VertexBuffer(
        floatArrayOf(
            -1f, 1f, 0f, 1f,
            1f, 1f, 1f, 1f,
            -1f, -1f, 0f, 0f,
            1f, -1f, 1f, 0f
        )
    )
    val quad = IndexBuffer(shortArrayOf(0, 1, 2, 2, 3, 1))

    fun draw(program: RadialBlurProgram) {
        vertexBuffer.bindAttribute(0, program.positionLocation, 2, 16)
        vertexBuffer.bindAttribute(2, program.textureCoordLocation, 2, 16)
    }
}
