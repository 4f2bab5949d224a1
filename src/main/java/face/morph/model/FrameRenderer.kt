package face.morph.model

import app.video.export.encoder.AnimalListener

/**
 * What a [SurfaceRenderer] drives on its GL thread: the EGL core once made, the start (GL
 * objects), the surface size, and each frame before and after it is swapped to the screen.
 */
interface FrameRenderer {
    fun onEglCoreReady(listener: AnimalListener)

    fun onStart()

    fun onSizeChanged(width: Int, height: Int)

    fun onDrawFrame()

    fun onFrameSwapped()
}
