package d.m.a.h.k.render.texture

import android.graphics.Bitmap
import android.opengl.GLES20
import d.m.a.h.k.render.GPUImageFilter

/**
 * A filter with a second input: a bitmap uploaded once (BitmapTextureTask) to texture unit 3 and
 * read by the fragment shader as inputImageTexture2.
 */
open class BitmapInputFilter(fragmentShader: String = NO_FILTER_FRAGMENT_SHADER) :
    GPUImageFilter(TWO_INPUT_VERTEX_SHADER, fragmentShader) {

    @JvmField
    var inputTextureId: Int = -1

    /** Setting a bitmap queues its upload; null or a recycled bitmap is skipped by the task. */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            if (value != null) {
                runOnDraw(BitmapTextureTask(this, value))
            }
        }

    override fun onPreDraw() {
        if (inputTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTextureId)
            GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "inputImageTexture2"), 3)
        }
    }

    override fun onDestroy() {
        if (inputTextureId != -1) {
            GLES20.glDeleteTextures(1, intArrayOf(inputTextureId), 0)
            inputTextureId = -1
        }
    }

    companion object {
        const val TWO_INPUT_VERTEX_SHADER =
            "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n\nvarying vec2 textureCoordinate;\nvarying vec2 textureCoordinate2;\n\nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n    textureCoordinate2 = inputTextureCoordinate.xy;\n}"
    }
}
