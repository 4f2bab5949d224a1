/*
 * Wraps the radial blur texture shader: locations are cached at construction, and draw sets the
 * matrix, binds textureId to unit 0 and uploads the blur centre.
 */
package editor.gl.program

import android.content.Context
import android.graphics.PointF
import android.opengl.GLES30.*
import com.jaltanor.editor.R

class RadialBlurProgram(context: Context) : TextureProgramBase(context, R.raw.texture_vertex_shader, R.raw.texture_radialblur_fragment_shader) {
    val matrixLocation = glGetUniformLocation(program, "uMatrix")
    val textureUnitLocation = glGetUniformLocation(program, "uTextureUnit")
    val blurCenterLocation = glGetUniformLocation(program, "blurCenter")
    val positionLocation = glGetAttribLocation(program, "aPosition")
    val textureCoordLocation = glGetAttribLocation(program, "aTextureCoordinates")

    /**
     * The caller must have made program current and still sets up aPosition and
     * aTextureCoordinates and issues the draw.
     */
    fun draw(matrix: FloatArray, textureId: Int, blurCenter: PointF) {
        glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0)
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        glUniform1i(textureUnitLocation, 0)
        glUniform2fv(blurCenterLocation, 1, floatArrayOf(blurCenter.x, blurCenter.y), 0)
    }
}
