/*
 * Drives a FrameRenderer from SurfaceHolder callbacks, doing all EGL and GL work on one
 * HandlerThread made at the first surfaceCreated. The EGL core is made once and kept across
 * surface loss; the window surface is released in surfaceDestroyed and made again on the next
 * create. Frames run as a self-reposting task. surfaceChanged and resume restart it, pause stops
 * it at its next run, and stop tears everything down and ends the thread.
 */
package face.morph.model

import android.opengl.EGL14
import android.opengl.EGLSurface
import android.os.Handler
import android.os.HandlerThread
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.video.export.encoder.AnimalListener

/**
 * Renders a [FrameRenderer] into a SurfaceView on its own GL thread, about 60 frames a second
 * while resumed: EGL core and window surface on surface creation, then per frame onDrawFrame,
 * swap, onFrameSwapped.
 */
class SurfaceRenderer : SurfaceHolder.Callback {
    private var renderer: FrameRenderer? = null
    private var thread: HandlerThread? = null
    private var handler: Handler? = null
    private var eglCore: AnimalListener? = null
    private var eglSurface: EGLSurface? = null
    private var holder: SurfaceHolder? = null

    @Volatile
    private var paused = false

    private val frameTask = object : Runnable {
        override fun run() {
            val core = eglCore ?: return
            val surface = eglSurface ?: return
            // Checked after the EGL guards. When paused, the task returns without reposting, so
            // the loop ends until resume or surfaceChanged starts it again.
            if (paused) return
            renderer?.onDrawFrame()
            EGL14.eglSwapBuffers(core.eglDisplay, surface)
            renderer?.onFrameSwapped()
            // A 16 ms delay gives about 62 frames a second. The delay counts from the end of this
            // frame, so the real rate drops when drawing takes time.
            handler?.postDelayed(this, FRAME_INTERVAL_MS)
        }
    }

    fun setRenderer(renderer: FrameRenderer) {
        this.renderer = renderer
    }

    fun attachSurface(view: SurfaceView) {
        holder = view.holder
        view.holder.addCallback(this)
        // If the surface already exists, its created and changed callbacks have already passed, so
        // they are replayed by hand with the surface frame's size.
        if (view.holder.surface?.isValid == true) {
            surfaceCreated(view.holder)
            val frame = view.holder.surfaceFrame
            surfaceChanged(view.holder, 0, frame.width(), frame.height())
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // The thread is made only once; later surface creations reuse it.
        val handler = handler ?: HandlerThread("SurfaceRenderer").let {
            it.start()
            thread = it
            Handler(it.looper).also { h -> this.handler = h }
        }
        handler.post {
            // onEglCoreReady fires only when the core is first made, not for later surfaces.
            val core = eglCore ?: AnimalListener(null, AnimalListener.FLAG_TRY_GLES3).also {
                eglCore = it
                renderer?.onEglCoreReady(it)
            }
            val surface = core.createWindowSurface(holder.surface)
            eglSurface = surface
            core.makeCurrent(surface)
            renderer?.onStart()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        handler?.post {
            renderer?.onSizeChanged(width, height)
            // Removing the pending frame first keeps a single frame loop; without it, each size
            // change would start another loop.
            handler?.removeCallbacks(frameTask)
            frameTask.run()
        }
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        handler?.post {
            handler?.removeCallbacks(frameTask)
            // Only the window surface is released, so the EGL core and its context stay for the
            // next surface.
            eglSurface?.let { eglCore?.releaseSurface(it) }
            eglSurface = null
        }
    }

    fun pause() {
        // Takes effect at the next frame task; a frame already drawing finishes.
        paused = true
    }

    fun resume() {
        paused = false
        handler?.post {
            handler?.removeCallbacks(frameTask)
            frameTask.run()
        }
    }

    fun stop() {
        paused = true
        holder?.removeCallback(this)
        val handler = handler ?: return
        handler.post {
            handler.removeCallbacks(frameTask)
            eglSurface?.let { eglCore?.releaseSurface(it) }
            eglSurface = null
            eglCore?.release()
            eglCore = null
            thread?.quitSafely()
        }
        // Cleared at once so later calls post nothing to the quitting thread; the posted teardown
        // uses the captured local handler.
        this.handler = null
    }

    companion object {
        private const val FRAME_INTERVAL_MS = 16L
    }
}
