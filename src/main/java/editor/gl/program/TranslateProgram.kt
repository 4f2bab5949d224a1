/*
 * Wraps the translate shader that places a texture by a MaskLayout: bindTexture puts the texture
 * on unit 0, and draw copies the layout's fields into the a-prefixed uniforms. The program must be
 * current for both, and the caller supplies the attributes and the draw call.
 */
package editor.gl.program

import android.content.Context
import android.opengl.GLES30.*
import com.jaltanor.editor.R
import face.morph.model.MaskLayout

class TranslateProgram(context: Context) :
    TranslateProgramBase(context, R.raw.vertex_texture_translate_shader, R.raw.texture_fragment_shader) {
    val textureUnitLocation = glGetUniformLocation(program, "uTextureUnit")
    val positionLocation = glGetAttribLocation(program, "aPosition")
    val textureCoordLocation = glGetAttribLocation(program, "aTextureCoordinates")

    val radianLocation = glGetUniformLocation(program, "aRadian")
    val scaleLocation = glGetUniformLocation(program, "aScale")
    val originPointLocation = glGetUniformLocation(program, "aOriginPoint")
    val sizeLocation = glGetUniformLocation(program, "aSize")
    val offsetLocation = glGetUniformLocation(program, "aOffset")

    fun bindTexture(textureId: Int) {
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        glUniform1i(textureUnitLocation, 0)
    }

    fun draw(translate: MaskLayout) {
        glUniform1fv(radianLocation, 1, floatArrayOf(translate.scaleX), 0)
        glUniform1fv(scaleLocation, 1, floatArrayOf(translate.scaleY), 0)
        val pointOrigin = translate.maskPoint
        glUniform2fv(originPointLocation, 1, floatArrayOf(pointOrigin.x, pointOrigin.y), 0)
        val size = translate.size
        glUniform2fv(sizeLocation, 1, floatArrayOf(size.width, size.height), 0)

        // offset is uploaded as given; FaceWarpState scales it by the step, so it is zero at the
        // untouched end of a morph.
        glUniform2fv(offsetLocation, 1, floatArrayOf(translate.offset.x, translate.offset.y), 0)
    }
}
