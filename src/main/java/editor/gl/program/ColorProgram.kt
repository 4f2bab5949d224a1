/*
 * Wraps a flat-colour shader, defaulting to the color shader resources unless others are passed,
 * and caches its locations on construction.
 */
package editor.gl.program

import android.content.Context
import android.opengl.GLES30
import android.util.SizeF
import com.jaltanor.editor.R
import face.morph.model.createProgram
import face.morph.model.readRawResource

class ColorProgram(context: Context,vertexShader: Int = R.raw.color_vertex_shader, fragmentShader: Int = R.raw.color_fragment_shader) {
    val program = createProgram(readRawResource(context, vertexShader), readRawResource(context, fragmentShader))
    val matrixLocation = GLES30.glGetUniformLocation(program, "uMatrix")
    val positionLocation = GLES30.glGetAttribLocation(program, "aPosition")
    val colorLocation = GLES30.glGetUniformLocation(program, "uColor")
    val sizeLocation = GLES30.glGetUniformLocation(program, "uSize")

    /**
     * Only sets uniforms on the current program; colorArray must hold at least four floats, read
     * from index 0 as the vec4 uColor.
     */
    fun draw(matrix: FloatArray, size: SizeF, colorArray: FloatArray) {
        GLES30.glUniformMatrix4fv(matrixLocation, 1, false, matrix, 0)
        GLES30.glUniform2fv(sizeLocation, 1, floatArrayOf(size.width, size.height), 0)
        GLES30.glUniform4fv(colorLocation, 1, colorArray, 0)
    }
}
