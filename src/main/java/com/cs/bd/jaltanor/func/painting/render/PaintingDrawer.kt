/*
 * Plays the painting animation on screen and records the same frames to a video file. The renderer
 * calls onEglCoreReady and onStart first, then onSizeChanged, and after that onDrawFrame and
 * onFrameSwapped for each frame. Each frame is composed on a Canvas into frameBitmap, uploaded
 * into one texture and drawn as a full-screen quad. onFrameSwapped draws the same texture again
 * into the encoder's window surface and moves the frame counter on. After TOTAL_FRAMES the encoder
 * is finished and the file is handed to outputListener. Recording happens only when eglCore is set
 * before onSizeChanged and prepareEncoder succeeds.
 */
package com.cs.bd.jaltanor.func.painting.render

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20
import android.opengl.GLUtils
import androidx.appcompat.app.AppCompatActivity
import app.video.export.encoder.AnimalListener
import app.video.export.encoder.TextureVideoMaker
import editor.painting.callback.DrawerOutputListener
import face.morph.model.FrameRenderer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * Renders the painting animation on the GL thread of a SurfaceRenderer and records the same frames
 * to an MP4: the background, and in its frame the user's photo for the first second, then a
 * cross-fade into the template painting, which stays for the last second. [startCallback] runs
 * with the first frame; [completeCallback] gets the video file once it is written.
 */
class PaintingDrawer(
    private val activity: AppCompatActivity,
    private val fileName: String,
    private val origin: Bitmap,
    private val painting: Bitmap,
    private val background: Bitmap,
    private val templateName: String,
    private val index: Int,
    val startCallback: () -> Unit,
    val completeCallback: (File) -> Unit
) : FrameRenderer {

    companion object {
        /**
         * 24 fps, so the hold and the fade each last one second and TOTAL_FRAMES is 72 frames,
         * three seconds in all.
         */
        const val FRAME_RATE = 24
        const val HOLD_FRAMES = FRAME_RATE
        const val FADE_FRAMES = FRAME_RATE
        const val TOTAL_FRAMES = HOLD_FRAMES * 2 + FADE_FRAMES

        /**
         * The vertex shader passes the position and texture coordinate through unchanged, and the
         * fragment shader samples the one texture.
         */
        private const val VERTEX_SHADER = "attribute vec4 aPosition;\nattribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\nvoid main() {\n  gl_Position = aPosition;\n  vTexCoord = aTexCoord;\n}\n"
        private const val FRAGMENT_SHADER = "precision mediump float;\nvarying vec2 vTexCoord;\n" +
            "uniform sampler2D uTexture;\nvoid main() {\n  gl_FragColor = texture2D(uTexture, vTexCoord);\n}\n"

        /** Alpha of the painting over the photo at [frame]: 0 while held, rising to 1 through the fade. */
        fun paintingAlpha(frame: Int): Float = when {
            // Frames 0 to 23 show only the photo.
            frame < HOLD_FRAMES -> 0f
            // From frame 48 the painting is fully opaque. In between, frame 24 gives 1/24 and
            // frame 47 gives 24/24.
            frame >= HOLD_FRAMES + FADE_FRAMES -> 1f
            else -> (frame - HOLD_FRAMES + 1).toFloat() / FADE_FRAMES
        }
    }

    private val outputListener = DrawerOutputListener(this)
    /**
     * Stored so that onSizeChanged can build the encoder and onFrameSwapped can switch surfaces.
     */
    private var eglCore: AnimalListener? = null
    /**
     * Stays null when prepareEncoder fails; the animation still runs, but no file is written and
     * onComplete is not called.
     */
    private var maker: TextureVideoMaker? = null
    private var program = 0
    private var texture = 0
    private var width = 0
    private var height = 0
    /**
     * Advanced only in onFrameSwapped, so onDrawFrame and the recording both use the same frame
     * index.
     */
    private var frame = 0
    private var frameBitmap: Bitmap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val outputFile = File(activity.externalCacheDir ?: activity.cacheDir,
        "painting_${fileName}_${templateName}_$index.mp4")

    // Full-screen quad: x, y, u, v (v flipped, bitmaps are top-down).
    private val quad: FloatBuffer = ByteBuffer.allocateDirect(16 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
        // Four vertices in strip order: bottom-left, bottom-right, top-left, top-right. Each
        // vertex is 4 floats of 4 bytes, so the stride is 16 bytes.
        put(floatArrayOf(-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f))
        position(0)
    }

    override fun onEglCoreReady(listener: AnimalListener) {
        eglCore = listener
    }

    override fun onStart() {
        program = createProgram()
        // One texture is reused for every frame. It uses linear filtering and edge clamping,
        // because a bitmap's size need not be a power of two.
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        texture = textures[0]
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        // The encoder wants even sizes.
        this.width = width + width % 2
        this.height = height + height % 2
        GLES20.glViewport(0, 0, this.width, this.height)
        // The bitmap matches the rounded size, so the quad fills the viewport exactly.
        frameBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val core = eglCore ?: return
        // The encoder is built only once; later size changes keep the size it was built with.
        if (maker == null) {
            maker = TextureVideoMaker(core, outputFile.absolutePath, this.width, this.height, outputListener).takeIf {
                it.prepareEncoder(false, 0)
            }
        }
    }

    override fun onDrawFrame() {
        if (frame >= TOTAL_FRAMES) return
        val bitmap = frameBitmap ?: return
        // The frame is composed on the CPU and then uploaded as the texture's contents.
        composeFrame(bitmap, paintingAlpha(frame))
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
        drawQuad()
        // Runs while the counter is still 0, which is the first frame.
        if (frame == 0) startCallback()
    }

    override fun onFrameSwapped() {
        if (frame >= TOTAL_FRAMES) return
        val core = eglCore
        val recorder = maker
        val window = recorder?.windowSurface
        if (core != null && recorder != null && window != null) {
            // The on-screen surface is saved so it can be made current again after the encoder
            // gets its frame.
            val screen = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)
            core.makeCurrent(window.eglSurface)
            GLES20.glViewport(0, 0, width, height)
            drawQuad()
            // The time is given in nanoseconds: frame 24 gives 1,000,000,000, which is 1 s into
            // the video.
            EGLExt.eglPresentationTimeANDROID(core.eglDisplay, window.eglSurface, frame * 1_000_000_000L / FRAME_RATE)
            EGL14.eglSwapBuffers(core.eglDisplay, window.eglSurface)
            recorder.drain(false)
            core.makeCurrent(screen)
        }
        // The counter advances even without an encoder, so the animation still stops after 72
        // frames.
        frame++
        if (frame == TOTAL_FRAMES) {
            // drain(true) flushes the last encoded data before release; maker is cleared so the
            // encoder is not used again.
            recorder?.drain(true)
            recorder?.release()
            maker = null
            if (recorder != null) outputListener.onComplete(outputFile)
        }
    }

    /** Background over the whole frame, the photo centred in it, the painting over the photo at [alpha]. */
    fun composeFrame(target: Bitmap, alpha: Float) {
        val canvas = Canvas(target)
        paint.alpha = 255
        // The background is stretched to the whole frame, whatever its aspect ratio.
        canvas.drawBitmap(background, null, RectF(0f, 0f, target.width.toFloat(), target.height.toFloat()), paint)
        // The photo's box may take up to 80% of the width and 70% of the height; the painting is
        // drawn in the same box, so they line up.
        val box = fitCentre(origin, target.width * 0.8f, target.height * 0.7f, target.width, target.height)
        canvas.drawBitmap(origin, null, box, paint)
        if (alpha > 0f) {
            // An alpha of 0.5 gives 127.
            paint.alpha = (alpha * 255).toInt()
            canvas.drawBitmap(painting, null, box, paint)
            // Set back to full alpha so the next frame's background and photo are drawn opaque.
            paint.alpha = 255
        }
    }

    private fun fitCentre(image: Bitmap, maxW: Float, maxH: Float, w: Int, h: Int): RectF {
        // A 1000×500 photo in a 1080×1920 frame: the limits are 864 and 1344, so the scale is
        // 0.864 and the box is 864×432, placed at (108, 744)–(972, 1176).
        val scale = minOf(maxW / image.width, maxH / image.height)
        val dw = image.width * scale
        val dh = image.height * scale
        return RectF((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2)
    }

    private fun drawQuad() {
        // Clearing to black first means any area the quad leaves uncovered shows black.
        GLES20.glClearColor(0f, 0f, 0f, 1f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
        GLES20.glUseProgram(program)
        val position = GLES20.glGetAttribLocation(program, "aPosition")
        val texCoord = GLES20.glGetAttribLocation(program, "aTexCoord")
        quad.position(0)
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(position)
        // The texture coordinates start two floats into each vertex and share the 16-byte stride.
        quad.position(2)
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad)
        GLES20.glEnableVertexAttribArray(texCoord)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    private fun createProgram(): Int {
        fun shader(type: Int, source: String) = GLES20.glCreateShader(type).also {
            GLES20.glShaderSource(it, source)
            GLES20.glCompileShader(it)
        }
        return GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, shader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER))
            GLES20.glAttachShader(it, shader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER))
            GLES20.glLinkProgram(it)
        }
    }
}
