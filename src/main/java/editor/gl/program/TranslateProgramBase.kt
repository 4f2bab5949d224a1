/*
 * Builds the translate shader program at construction by passing both raw resources' contents to
 * createProgram; subclasses read program to look up locations.
 */
package editor.gl.program

import android.content.Context
import androidx.annotation.RawRes
import face.morph.model.createProgram
import face.morph.model.readRawResource

open class TranslateProgramBase(
    context: Context,
    @RawRes vertexShader: Int,
    @RawRes fragmentShader: Int
) {
    val program = createProgram(
        readRawResource(context, vertexShader), readRawResource(
            context,
            fragmentShader
        )
    )
}
