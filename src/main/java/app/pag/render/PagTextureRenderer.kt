/*
 * Composites an animated PAG overlay onto each video frame inside a GL filter pipeline.
 * setFrameSize has to run before draw can touch the overlay: it allocates a frame-sized RGBA
 * texture once and creates a PAGPlayer that renders into that texture, caching the composition
 * duration. Each draw sets the player's progress from presentationTimeUs and flushes it into that
 * texture. It then draws the input texture and the overlay, blended by the overlay's alpha.
 */
package app.pag.render

import android.opengl.GLES20
import com.daasuu.mp4compose.filter.GlFilter
import com.daasuu.mp4compose.gl.GlFramebufferObject
import org.libpag.PAGFile
import org.libpag.PAGPlayer
import org.libpag.PAGSurface

/**
 * The vertex shader samples the overlay at (x, -y), and with GL_REPEAT wrapping that reads the
 * same row as 1 - y, mirroring it vertically. mix weights the two by overlay alpha: alpha 0.25
 * gives 75% input plus 25% overlay.
 */
class PagTextureRenderer(val pagFile: PAGFile) : GlFilter(
    """
        attribute highp vec4 aPosition;
        attribute highp vec4 aTextureCoord;

        varying   highp vec2 vTextureCoord;
        varying   highp vec2 vTextureCoord2;

        void main() {
            gl_Position = aPosition;
            vTextureCoord = aTextureCoord.xy;
            vTextureCoord2 = vec2(aTextureCoord.x, -aTextureCoord.y);
        }
        """.trimIndent(),
    """
        precision mediump float;

        uniform lowp  sampler2D sTexture;
        uniform lowp  sampler2D sTexture2;

        varying highp vec2 vTextureCoord;
        varying highp vec2 vTextureCoord2;

        void main() {
            vec4 texture1 = texture2D(sTexture, vTextureCoord);
            vec4 texture2 = texture2D(sTexture2, vTextureCoord2);
            gl_FragColor = mix(texture1, texture2, texture2.a);
        }
        """.trimIndent()
) {

    private var width: Int = 0
    private var height: Int = 0

    /**
     * Stays 0 until setFrameSize allocates the overlay texture, and the check on 0 keeps it from
     * being allocated twice.
     */
    private var textureId = 0
    /**
     * Null before setFrameSize, and while null, draw skips updating the overlay.
     */
    private var pagPlayer: PAGPlayer? = null
    private var duration:Double = 0.0

    override fun draw(inputTexture: Int, textureResult: GlFramebufferObject) {
        pagPlayer?.let {
            // Wrapping by duration loops the animation: presentationTimeUs = 2500 with duration 1000 gives progress
            // 0.5. flush renders that frame into textureId before it is sampled below.
            it.setProgress((presentationTimeUs % duration) / duration)
            it.flush()
        }

        useProgram()
        val aPositionHandle = getHandle("aPosition")
        val aTextureCoordHandle = getHandle("aTextureCoord")
        val sTextureHandle = getHandle("sTexture")
        val sTexture2Handle = getHandle("sTexture2")

        // Each vertex is 5 floats, 3 for position and then 2 for texture coordinates, so the
        // stride is 5 × 4 = 20 bytes and the coordinates start at 3 × 4 = 12.
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBufferName)
        GLES20.glEnableVertexAttribArray(aPositionHandle)
        GLES20.glVertexAttribPointer(aPositionHandle, 3, GLES20.GL_FLOAT, false, 20, 0)

        GLES20.glEnableVertexAttribArray(aTextureCoordHandle)
        GLES20.glVertexAttribPointer(aTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 20, 12)

        //原始的输入纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture)
        GLES20.glUniform1i(sTextureHandle, 0)

        //pag产生的纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        GLES20.glUniform1i(sTexture2Handle, 1)

        //清除上一次绘制的内容
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)

        // Texture unit 1 is still active, so only the overlay binding is cleared here, and unit 0
        // keeps inputTexture bound.
        GLES20.glDisableVertexAttribArray(aPositionHandle)
        GLES20.glDisableVertexAttribArray(aTextureCoordHandle)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0)
    }

    override fun setFrameSize(width: Int, height: Int) {
        this.width = width
        this.height = height

        // Only the first call allocates; later size changes update width and height but not the
        // texture's storage or the player's surface.
        if (textureId == 0) {
            IntArray(1).apply {
                set(0, 0)
                GLES20.glGenTextures(1, this, 0)
                if (get(0) != 0) {
                    textureId = get(0)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
                    // 设置纹理过滤参数
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR.toFloat())
                    GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR.toFloat())
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_REPEAT)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_REPEAT)
                    // 设置纹理的基本属性和规格
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, this@PagTextureRenderer.width, this@PagTextureRenderer.height, 0, GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE, null)
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
                }
            }
        }
        if (pagPlayer == null) {
            pagPlayer = PAGPlayer().apply {
                setComposition(pagFile)
                surface = PAGSurface.FromTexture(textureId, this@PagTextureRenderer.width, this@PagTextureRenderer.height)
                duration = composition.duration().toDouble()
            }
        }
    }
}
