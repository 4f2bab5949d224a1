/*
 * Drives a GPUImageFilter from a GLSurfaceView: it owns the quad's vertex and texture-coordinate
 * buffers, sizes them to fit the image to the surface, and feeds a SurfaceTexture and queued
 * uploads into the filter. onSurfaceCreated wraps a new texture name in a SurfaceTexture and
 * initializes the filter; onSurfaceChanged resizes the filter and recomputes the quad. Each
 * onDrawFrame drains drawQueue, renders the filter, drains runAfterDrawQueue, latches the newest
 * SurfaceTexture frame and draws the filter again at a looping playback timestamp. Other threads
 * hand work to the GL thread through runOnDraw, setImage, queueImageRefresh and the camera preview
 * callback.
 */
package d.m.a.h.k.render

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import d.m.a.h.k.render.egl.TextureCoords
import com.cs.bd.jaltanor.core.gpuimage.ArtGPUImage
import com.cs.bd.jaltanor.core.gpuimage.util.Rotation
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.IntBuffer
import java.util.LinkedList
import java.util.Queue
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.max

class GPUImageRenderer(filter: GPUImageFilter) : GLSurfaceView.Renderer,
    Camera.PreviewCallback {

    var textureId: Int = 0
    var surfaceTexture: SurfaceTexture? = null
    @JvmField var surfaceHeight: Int = 0
    @JvmField var surfaceWidth: Int = 0

    /**
     * Playback loops back here once currentTimestamp passes latestFrameTimestamp.
     */
    var baseTimestamp = 0L
    // 最近一帧的时间戳
    var latestFrameTimestamp = 0L
    // 当前播放的时间戳
    var currentTimestamp = 0L

    @JvmField var imageWidth: Int = 0
    @JvmField var imageHeight: Int = 0

    @JvmField val noTextureId: Int = -1
    @JvmField var gpuFilter: GPUImageFilter
    /**
     * -1 marks no image texture; renderTexture then skips binding one.
     */
    @JvmField var imageTextureId: Int = noTextureId

    /**
     * Notified after each surface size change so threads waiting on it can continue.
     */
    val surfaceLock: Object = Object()
    var textureBuffer: FloatBuffer
    var vertexBuffer: FloatBuffer

    var rotation: Rotation = Rotation.NORMAL
    var flipHorizontal: Boolean = false
    var flipVertical: Boolean = false
    var scaleType: ArtGPUImage.ScaleType = ArtGPUImage.ScaleType.CENTER_CROP

    @JvmField var pixelBuffer: IntBuffer? = null

    var drawQueue: Queue<Runnable> = LinkedList()
    var runAfterDrawQueue: Queue<Runnable> = LinkedList()

    init {
        this.gpuFilter = filter
        vertexBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().apply {
                put(CUBE_VERTICES).position(0)
            }

        // filled by calculateVertices()
        textureBuffer = ByteBuffer.allocateDirect(TextureCoords.DEFAULT_COORDS.size * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer()

        calculateVertices()
    }

    /**
     * Rotations by 90 or 270 swap the surface sides. For a 1080x1920 surface and a 1920x1080
     * image, scale is max(0.5625, 1.778) = 1.778 and the scaled image is 3413x1920, so ratioWidth
     * is about 3.16 and ratioHeight is 1.
     */
    fun calculateVertices() {
        var rotatedSurfaceWidth: Float
        var rotatedSurfaceHeight: Float
        if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
            rotatedSurfaceWidth = surfaceHeight.toFloat()
            rotatedSurfaceHeight = surfaceWidth.toFloat()
        } else {
            rotatedSurfaceWidth = surfaceWidth.toFloat()
            rotatedSurfaceHeight = surfaceHeight.toFloat()
        }

        val scale = max(rotatedSurfaceWidth / imageWidth, rotatedSurfaceHeight / imageHeight)
        val scaledImageWidth = Math.round(imageWidth * scale)
        val scaledImageHeight = Math.round(imageHeight * scale)
        var ratioWidth = scaledImageWidth / rotatedSurfaceWidth
        var ratioHeight = scaledImageHeight / rotatedSurfaceHeight

        var vertices: FloatArray = CUBE_VERTICES
        var textureVertices: FloatArray =
            TextureCoords.rotatedCoords(
                rotation,
                flipHorizontal,
                flipVertical
            )

        // With no image size the ratios are forced to 10000, so CENTER_CROP uses a distance of
        // 0.49995 and samples only a tiny area at the centre.
        if (imageWidth == 0 && imageHeight == 0) {
            ratioHeight = 10000f
            ratioWidth = ratioHeight
        }

        // Continuing the example, distHorizontal is (1 - 1/3.16) / 2, about 0.342, so texture x
        // values become 0.342 or 0.658 and only the image's middle shows; other scale types shrink
        // the quad instead.
        if (scaleType == ArtGPUImage.ScaleType.CENTER_CROP) {
            val distHorizontal = (1 - 1 / ratioWidth) / 2
            val distVertical = (1 - 1 / ratioHeight) / 2
            textureVertices = floatArrayOf(
                flipIfNeeded(textureVertices[0], distHorizontal), flipIfNeeded(
                    textureVertices[1], distVertical
                ),
                flipIfNeeded(
                    textureVertices[2], distHorizontal
                ), flipIfNeeded(textureVertices[3], distVertical),
                flipIfNeeded(
                    textureVertices[4], distHorizontal
                ), flipIfNeeded(textureVertices[5], distVertical),
                flipIfNeeded(
                    textureVertices[6], distHorizontal
                ), flipIfNeeded(textureVertices[7], distVertical)
            )
        } else {
            vertices = floatArrayOf(
                vertices[0] / ratioHeight, vertices[1] / ratioWidth,
                vertices[2] / ratioHeight,
                vertices[3] / ratioWidth,
                vertices[4] / ratioHeight, vertices[5] / ratioWidth,
                vertices[6] / ratioHeight,
                vertices[7] / ratioWidth
            )
        }

        // clear resets position and limit before refilling, and rewinding afterwards lets GL read
        // from the start.
        vertexBuffer.clear()
        vertexBuffer.put(vertices).position(0)
        textureBuffer.clear()
        textureBuffer.put(textureVertices).position(0)
    }

    /**
     * Expects coordinates of 0 or 1: with dist 0.25, 0 becomes 0.25 and 1 becomes 0.75.
     */
    fun flipIfNeeded(value: Float, dist: Float): Float {
        return if (value != 0f) 1 - dist else dist
    }

    fun queueImageRefresh() {
        this.runOnDraw(TextureDeleteTask(this))
    }

    /**
     * Each task runs while the queue's lock is held, so runOnDraw from another thread waits until
     * the drain ends.
     */
    fun runAll(queue: Queue<Runnable>) {
        synchronized(queue, {
            while (!queue.isEmpty()) {
                queue.poll()?.run()
            }
        })
    }

    fun runOnDraw(runnable: Runnable) {
        synchronized(drawQueue, { drawQueue.add(runnable) })
    }

    fun setImage(bitmap: Bitmap?, recycleBitmap: Boolean) {
        if (bitmap == null) {
            return
        }
        this.runOnDraw(BitmapUploadTask(bitmap, this, recycleBitmap))
    }

    override fun onDrawFrame(gl: GL10?) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)
        runAll(drawQueue)
        gpuFilter.renderTexture(imageTextureId, vertexBuffer, textureBuffer)
        runAll(runAfterDrawQueue)

        surfaceTexture?.updateTexImage()
        // With base 0 and latest 100, frames draw at 0, 33, 66 and 99, then 132 exceeds 100 and 0
        // is drawn again.
        if (currentTimestamp > latestFrameTimestamp) {
            currentTimestamp = baseTimestamp
        }
        gpuFilter.drawFrame(imageTextureId, vertexBuffer, textureBuffer, currentTimestamp)
        currentTimestamp += 33 // advance the playback timestamp by one frame step

        runAll(runAfterDrawQueue)
    }

    /**
     * pixelBuffer is allocated once, sized for the first preview size; a task is queued only when
     * drawQueue is empty, so preview frames arriving while work is pending are dropped.
     */
    override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
        val size: Camera.Size = camera.parameters.previewSize
        if (pixelBuffer == null) {
            pixelBuffer = IntBuffer.allocate(size.width * size.height)
        }

        val task = PreviewTextureTask(this, size)
        if (drawQueue.isEmpty()) {
            this.runOnDraw(task)
        }

    }

    /**
     * The vertices are recalculated here because they depend on the surface size.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        GLES20.glViewport(0, 0, width, height)
        GLES20.glUseProgram(gpuFilter.programId)
        gpuFilter.onOutputSizeChanged(width, height)
        calculateVertices()
        synchronized(surfaceLock, {
            surfaceLock.notifyAll()
        })
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        val textures = IntArray(1)
        GLES20.glGenTextures(1, textures, 0)
        textureId = textures[0]

        // Any SurfaceTexture from an earlier surface has its listener detached and is released
        // before the new one is created.
        surfaceTexture?.setOnFrameAvailableListener(null)
        surfaceTexture?.release()
        surfaceTexture = SurfaceTexture(textureId).apply {
            setOnFrameAvailableListener(FrameAvailableListener(this@GPUImageRenderer))
        }

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1f)
        GLES20.glDisable(GLES20.GL_DEPTH_TEST)
        gpuFilter.init()
    }

    companion object {
        /**
         * Four x,y clip-space corners ordered bottom-left, bottom-right, top-left, top-right, so a
         * four-vertex triangle strip covers the whole viewport.
         */
        @JvmField
        val CUBE_VERTICES = floatArrayOf(
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
        )
    }
}
