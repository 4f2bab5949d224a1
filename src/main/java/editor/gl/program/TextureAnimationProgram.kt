/*
 * Wraps a texture shader with alpha and size uniforms; draw binds textureId to unit 0 and uploads
 * matrix, alpha and size, leaving attribute setup and the draw call to the caller.
 */
package editor.gl.program

import android.content.Context
import android.opengl.GLES30.*
import android.util.SizeF
import com.jaltanor.editor.R

class TextureAnimationProgram(context: Context) : TextureProgramBase(context, R.raw.texture_animation_vertex_shader, R.raw.texture_animation_fragment_shader) {
    val matrixLocation = glGetUniformLocation(program, "uMatrix")
    val textureUnitLocation = glGetUniformLocation(program, "uTextureUnit")
    val positionLocation = glGetAttribLocation(program, "aPosition")
    val textureCoordLocation = glGetAttribLocation(program, "aTextureCoordinates")
    val alphaLocation = glGetUniformLocation(program, "uAlpha")
    val sizeLocation = glGetUniformLocation(program, "uSize")

    /**
     * alpha defaults to 1 and is passed through with no clamping.
     */
    fun draw(matrix: FloatArray, textureId: Int, size: SizeF, alpha: Float = 1.0f) {
        glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0)

        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        glUniform1i(textureUnitLocation, 0)
        glUniform1fv(alphaLocation, 1, floatArrayOf(alpha), 0)
        glUniform2fv(sizeLocation, 1, floatArrayOf(size.width, size.height), 0)
    }
}
