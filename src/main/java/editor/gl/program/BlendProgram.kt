/*
 * Wraps the two-texture blend shader: uniform and attribute locations are looked up once at
 * construction, bindTextures puts the from and to textures on units 0 and 1, and draw uploads the
 * matrix, sizes and weight. Neither method selects the program or issues a draw call, so the
 * caller must make program current first, then feed the attribute locations and draw.
 */
package editor.gl.program

import android.content.Context
import android.opengl.GLES30.*
import android.util.SizeF
import com.jaltanor.editor.R

class BlendProgram(context: Context) : BlendProgramBase(context, R.raw.effect_blend_vertex_shader, R.raw.effect_blend_fragment_shader) {
    /**
     * A name absent from the linked shader yields -1, and GL ignores uploads to location -1.
     */
    val fromTextureUnitLocation = glGetUniformLocation(program, "uFromTextureUnit")
    val toTextureUnitLocation = glGetUniformLocation(program, "uToTextureUnit")
    val positionSizeLocation = glGetUniformLocation(program, "uPositionSize")

    val fromTextureSizeLocation = glGetUniformLocation(program, "uFromTextureSize")
    val toTextureSizeLocation = glGetUniformLocation(program, "uToTextureSize")

    val weightLocation = glGetUniformLocation(program, "uWeight")
    val matrixLocation = glGetUniformLocation(program, "uMatrix")
    val positionLocation = glGetAttribLocation(program, "aPosition")
    val fromTextureCoordLocation = glGetAttribLocation(program, "aFromTextureCoordinates")
    val toTextureCoordLocation = glGetAttribLocation(program, "aToTextureCoordinates")

    fun bindTextures(fromTextureId: Int, toTextureId: Int) {
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, fromTextureId)
        glUniform1i(fromTextureUnitLocation, 0)

        glActiveTexture(GL_TEXTURE1)
        glBindTexture(GL_TEXTURE_2D, toTextureId)
        glUniform1i(toTextureUnitLocation, 1)
    }

    /**
     * maskTextureSize is sent as uPositionSize, and weight goes to uWeight unclamped.
     */
    fun draw(matrix: FloatArray, maskTextureSize: SizeF, fromTextureSize: SizeF, toTextureSize: SizeF, weight: Float) {
        glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0)
        glUniform2fv(positionSizeLocation, 1, floatArrayOf(maskTextureSize.width, maskTextureSize.height), 0)

        glUniform2fv(fromTextureSizeLocation, 1, floatArrayOf(fromTextureSize.width, fromTextureSize.height), 0)
        glUniform2fv(toTextureSizeLocation, 1, floatArrayOf(toTextureSize.width, toTextureSize.height), 0)

        glUniform1fv(weightLocation, 1, floatArrayOf(weight), 0)
    }
}
