/*
 * Compiles a vertex and fragment shader into a GL program and draws one textured quad with it as a
 * four-vertex triangle strip. Uniform writes are not issued directly but queued with runOnDraw and
 * drained in renderTexture right after glUseProgram, so they land on this program on the rendering
 * thread. drawFrame first checks the timestamp against showClips, then queues the crop rectangle
 * from cropRegion and renders. Calls must run in order on the GL thread: init builds the program,
 * onOutputSizeChanged looks up uniform locations in it, and drawFrame or renderTexture draw.
 */
package d.m.a.h.k.render

import android.opengl.GLES20
import android.util.Pair
import java.nio.FloatBuffer
import java.util.LinkedList

/**
 * Defaults are the pass-through shaders from the companion object, which sample the input texture
 * unchanged.
 */
open class GPUImageFilter(
    var vertexShader: String = NO_FILTER_VERTEX_SHADER,
    var fragmentShader: String = NO_FILTER_FRAGMENT_SHADER
) {
    /**
     * Stays 0 when compiling or linking fails in createProgram.
     */
    var programId: Int = 0
    var positionAttribute: Int = 0
    var inputTextureUniform: Int = 0
    var textureCoordAttribute: Int = 0
    var outputWidth: Int = 0
    var outputHeight: Int = 0
    var isInitialized: Boolean = false
    var drawRectUniform: Int = 0
    var intensity: Float = 0f
    /**
     * Guarded by synchronizing on the list itself, so other threads may queue tasks while the GL
     * thread drains it.
     */
    var runOnDrawQueue: LinkedList<Runnable> = LinkedList<Runnable>()
    /**
     * Inclusive first..second timestamp ranges in which the filter draws; an empty list means
     * always visible.
     */
    var showClips: ArrayList<Pair<Long, Long>> = ArrayList<Pair<Long, Long>>()
    val cropRegion: CropRect = CropRect()
    /**
     * Set per chain position by GPUImageFilterGroup; it swaps and inverts the vertical crop edges
     * and is sent as the isCoordFlip uniform.
     */
    var coordFlip: Boolean = false

    open fun onInitialized() {
    }

    open fun onPreDraw() {
    }

    open fun onDestroy() {
    }

    open fun destroy() {
        isInitialized = false
        GLES20.glDeleteProgram(programId)
        onDestroy()
    }

    /**
     * Uniform locations are looked up immediately, so this needs a created program and a current
     * GL context, while the values themselves are only queued.
     */
    open fun onOutputSizeChanged(width: Int, height: Int) {
        this.outputWidth = width
        this.outputHeight = height
        setFloatUniform(
            GLES20.glGetUniformLocation(
                programId,
                "outputWidth"
            ), outputWidth.toFloat()
        )
        setFloatUniform(
            GLES20.glGetUniformLocation(
                programId,
                "outputHeight"
            ), outputHeight.toFloat()
        )
        setFloatUniform(
            GLES20.glGetUniformLocation(
                programId,
                "isCoordFlip"
            ), if (coordFlip) 1f else 0f
        )
        // With coordFlip, bounds 0, 1, 0.2, 0.9 send 0.1 and 0.8 as the last two components,
        // mirroring top and bottom across the middle.
        val bounds = cropRegion.bounds
        val drawCrop = drawRectUniform
        val w = bounds[0]
        val h = bounds[1]
        val l: Float
        if (coordFlip) {
            l = 1f - bounds[3]
        } else {
            l = bounds[2]
        }
        val t: Float
        if (coordFlip) {
            t = 1f - bounds[2]
        } else {
            t = bounds[3]
        }
        // Queued rather than set now so it applies after glUseProgram in the next renderTexture.
        runOnDraw(Runnable { GLES20.glUniform4f(drawCrop, w, h, l, t) })
    }

    open fun init() {
        createProgram()
        isInitialized = true
        onInitialized()
    }

    open fun runOnDraw(runnable: Runnable) {
        synchronized(runOnDrawQueue, { runOnDrawQueue.addLast(runnable) })
    }

    /**
     * Tasks run while the lock is held; because synchronized is reentrant, a task that queues
     * another on this thread has it run in the same loop.
     */
    open fun runPendingTasks() {
        synchronized(runOnDrawQueue) {
            while (!runOnDrawQueue.isEmpty()) {
                runOnDrawQueue.removeFirst().run()
            }
        }
    }

    open fun setFloatUniform(location: Int, value: Float) {
        runOnDraw(Runnable { GLES20.glUniform1f(location, value) })
    }

    /**
     * glUseProgram comes before the pending tasks so queued glUniform calls target this program;
     * tasks still drain when the filter is not initialized.
     */
    open fun renderTexture(
        textureId: Int,
        cubeBuffer: FloatBuffer?,
        textureBuffer: FloatBuffer?
    ) {
        GLES20.glUseProgram(programId)
        runPendingTasks()
        if (!isInitialized) {
            return
        }

        // Rewound because glVertexAttribPointer reads from the buffer's current position; each
        // vertex is two tightly packed floats.
        cubeBuffer?.position(0)
        GLES20.glVertexAttribPointer(
            positionAttribute,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            cubeBuffer
        )
        GLES20.glEnableVertexAttribArray(positionAttribute)
        textureBuffer?.position(0)
        GLES20.glVertexAttribPointer(
            textureCoordAttribute,
            2,
            GLES20.GL_FLOAT,
            false,
            0,
            textureBuffer
        )
        GLES20.glEnableVertexAttribArray(textureCoordAttribute)

        // -1 means no input texture, leaving whatever texture is bound; otherwise the sampler
        // reads texture unit 0.
        if (textureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glUniform1i(inputTextureUniform, 0)
        }

        onPreDraw()
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionAttribute)
        GLES20.glDisableVertexAttribArray(textureCoordAttribute)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
    }

    /**
     * The crop uniform is queued again on every visible frame, so changes to cropRegion.bounds or
     * coordFlip show up on the next draw.
     */
    open fun drawFrame(
        textureId: Int,
        cubeBuffer: FloatBuffer?,
        textureBuffer: FloatBuffer?,
        timestamp: Long
    ) {
        if (!isVisibleAt(timestamp)) {
            return
        }
        val bounds = cropRegion.bounds
        val drawCrop = drawRectUniform
        val w = bounds[0]
        val h = bounds[1]
        val l: Float
        if (coordFlip) {
            l = 1f - bounds[3]
        } else {
            l = bounds[2]
        }
        val t: Float
        if (coordFlip) {
            t = 1f - bounds[2]
        } else {
            t = bounds[3]
        }
        runOnDraw(Runnable { GLES20.glUniform4f(drawCrop, w, h, l, t) })
        renderTexture(
            textureId, cubeBuffer, textureBuffer
        )
    }

    /**
     * For a single range 0..1000, timestamps 0 and 1000 are visible and 1001 is not.
     */
    open fun isVisibleAt(timestamp: Long): Boolean {
        for (range in showClips) {
            if (timestamp <= range.second && timestamp >= range.first) {
                return true
            }
        }
        return showClips.isEmpty()
    }

    /**
     * GPUImageFilterGroup checks this to draw a pass-through copy of the input before this filter.
     */
    open fun needsPreprocessing(): Boolean {
        return false
    }

    /**
     * GPUImageFilterGroup checks this only at odd chain positions to route input and output
     * through its third framebuffer.
     */
    open fun needsOddPass(): Boolean {
        return false
    }

    /**
     * The fragment shader is compiled only if the vertex shader compiled, and linking happens only
     * if both did; after a successful link the shader objects are deleted, which GL defers while
     * they stay attached.
     */
    open fun createProgram() {
        val status = IntArray(1)
        val fragStatus = IntArray(1)
        val vertexShaderId: Int
        val fragShaderId: Int
        val program: Int
        val vertexObject = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertexObject, vertexShader)
        GLES20.glCompileShader(vertexObject)
        GLES20.glGetShaderiv(vertexObject, GLES20.GL_COMPILE_STATUS, status, 0)
        if (status[0] == 0) {
            // the compile log is built but not reported anywhere
            """
                    Compilation
                    ${GLES20.glGetShaderInfoLog(vertexObject)}
                    """.trimIndent()
            vertexShaderId = 0
        } else {
            vertexShaderId = vertexObject
        }
        if (vertexShaderId == 0) {
            program = 0
        } else {

            val fragObject = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            GLES20.glShaderSource(fragObject, fragmentShader)
            GLES20.glCompileShader(fragObject)
            GLES20.glGetShaderiv(fragObject, GLES20.GL_COMPILE_STATUS, fragStatus, 0)
            if (fragStatus[0] == 0) {
                """
                    Compilation
                    ${GLES20.glGetShaderInfoLog(fragObject)}
                    """.trimIndent()
                fragShaderId = 0
            } else {
                fragShaderId = fragObject
            }
            if (fragShaderId == 0) {
                program = 0
            } else {
                val linkedProgram = GLES20.glCreateProgram()
                GLES20.glAttachShader(linkedProgram, vertexShaderId)
                GLES20.glAttachShader(linkedProgram, fragShaderId)
                GLES20.glLinkProgram(linkedProgram)
                val linkStatus = IntArray(1)
                GLES20.glGetProgramiv(linkedProgram, GLES20.GL_LINK_STATUS, linkStatus, 0)
                if (linkStatus[0] > 0) {
                    GLES20.glDeleteShader(vertexShaderId)
                    GLES20.glDeleteShader(fragShaderId)
                    program = linkedProgram
                } else {
                    program = 0
                }
            }
        }
        programId = program

        positionAttribute = GLES20.glGetAttribLocation(program, "position")
        inputTextureUniform = GLES20.glGetUniformLocation(programId, "inputImageTexture")
        textureCoordAttribute = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate")
        drawRectUniform = GLES20.glGetUniformLocation(programId, "drawRect")
        isInitialized = true
    }

    /**
     * The default shaders use the position, inputTextureCoordinate and inputImageTexture names
     * looked up in createProgram and declare no drawRect, so drawRectUniform is -1 for them.
     */
    companion object {
        /**
         * 无滤镜顶点坐标,取相应纹理坐标来实现滤镜效果
         */
        const val NO_FILTER_VERTEX_SHADER =
            "attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\n \nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}";
        /**
         * 取单位纹理坐标颜色值=无滤镜效果
         */
        const val NO_FILTER_FRAGMENT_SHADER =
            "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}";
    }

}
