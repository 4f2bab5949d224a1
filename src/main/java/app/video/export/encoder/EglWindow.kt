package app.video.export.encoder

import android.opengl.EGL14
import android.opengl.EGLSurface
import android.view.Surface

/**
 * An EGL window surface of [eglCore] over [surface] (for the encoders, the MediaCodec input surface).
 */
class EglWindow(val eglCore: AnimalListener, surface: Surface?) {
    var eglSurface: EGLSurface = eglCore.createWindowSurface(surface ?: throw IllegalArgumentException("surface is null"))
        private set
    private var surface: Surface? = surface

    fun release() {
        if (eglSurface != EGL14.EGL_NO_SURFACE) {
            eglCore.releaseSurface(eglSurface)
            eglSurface = EGL14.EGL_NO_SURFACE
        }
        surface?.release()
        surface = null
    }
}
