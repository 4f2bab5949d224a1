/*
 * Builds the shader program from two raw resource ids at construction, keeping the handle in
 * program for subclasses to query.
 */
package editor.gl.program

import android.content.Context
import androidx.annotation.RawRes
import face.morph.model.createProgram
import face.morph.model.readRawResource

open class BlendProgramBase(context: Context,@RawRes vertexShader: Int,@RawRes fragmentShader: Int) {
    val program = createProgram(readRawResource(context, vertexShader), readRawResource(context, fragmentShader))
}
