/*
 * Sets up and tears down the EGL state the video encoders draw with. The constructor initialises
 * the default display and creates one context. It tries OpenGL ES 3 first when FLAG_TRY_GLES3 is
 * set, and ES 2 otherwise or when that fails. The config of the successful context is kept so that
 * later window surfaces match it. Surface and makeCurrent calls belong between construction and
 * release.
 */
package app.video.export.encoder

import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLExt
import android.opengl.EGLSurface

/**
 * The EGL core of the video encoders: an EGL14 display with one context, shared with [sharedContext]
 * when given. [flags]: [FLAG_RECORDABLE] asks for a config that can feed a MediaCodec input surface,
 * [FLAG_TRY_GLES3] tries an OpenGL ES 3 context before falling back to ES 2.
 */
class AnimalListener(sharedContext: EGLContext?, flags: Int) {
    var eglDisplay: EGLDisplay = EGL14.EGL_NO_DISPLAY
    var eglContext: EGLContext = EGL14.EGL_NO_CONTEXT
    private var eglConfig: EGLConfig? = null

    init {
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        if (eglDisplay == EGL14.EGL_NO_DISPLAY) throw RuntimeException("unable to get EGL14 display")
        val version = IntArray(2)
        // The version array receives the major version at index 0 and the minor at index 1. On
        // failure the display is reset, so release skips termination.
        if (!EGL14.eglInitialize(eglDisplay, version, 0, version, 1)) {
            eglDisplay = EGL14.EGL_NO_DISPLAY
            throw RuntimeException("unable to initialize EGL14")
        }
        val share = sharedContext ?: EGL14.EGL_NO_CONTEXT
        if (flags and FLAG_TRY_GLES3 != 0) {
            createContext(flags, 3, share)
        }
        // createContext leaves eglContext untouched on any failure, so a failed ES 3 attempt still
        // falls through to ES 2 here.
        if (eglContext == EGL14.EGL_NO_CONTEXT) {
            createContext(flags, 2, share)
        }
        if (eglContext == EGL14.EGL_NO_CONTEXT) throw RuntimeException("unable to create an EGL context")
    }

    private fun createContext(flags: Int, version: Int, share: EGLContext) {
        val renderableType = if (version >= 3) EGLExt.EGL_OPENGL_ES3_BIT_KHR else EGL14.EGL_OPENGL_ES2_BIT
        // Every attempt asks for RGBA 8888; the list is key-value pairs that must end with
        // EGL_NONE.
        val attributes = mutableListOf(EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
            EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, renderableType)
        if (flags and FLAG_RECORDABLE != 0) {
            attributes += listOf(EGL_RECORDABLE_ANDROID, 1)
        }
        attributes += EGL14.EGL_NONE
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        // Only one config is requested; no match or a failed call returns without changing any
        // field.
        if (!EGL14.eglChooseConfig(eglDisplay, attributes.toIntArray(), 0, configs, 0, 1, count, 0) || count[0] <= 0) {
            return
        }
        val config = configs[0] ?: return
        val context = EGL14.eglCreateContext(eglDisplay, config, share,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, version, EGL14.EGL_NONE), 0)
        // The context counts only when EGL also reports no error, and only then are config and
        // context stored together.
        if (context != null && context != EGL14.EGL_NO_CONTEXT && EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
            eglConfig = config
            eglContext = context
        }
    }

    /** A window surface on [surface] (a Surface, SurfaceTexture or SurfaceHolder). */
    fun createWindowSurface(surface: Any): EGLSurface {
        val eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, intArrayOf(EGL14.EGL_NONE), 0)
        if (eglSurface == null || eglSurface == EGL14.EGL_NO_SURFACE) throw RuntimeException("eglCreateWindowSurface failed")
        return eglSurface
    }

    fun makeCurrent(eglSurface: EGLSurface) {
        if (!EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)) {
            throw RuntimeException("eglMakeCurrent failed")
        }
    }

    fun releaseSurface(eglSurface: EGLSurface) {
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
    }

    fun release() {
        if (eglDisplay != EGL14.EGL_NO_DISPLAY) {
            // The context is unbound from this thread first so that it can be destroyed. Then the
            // thread's EGL state is released and the display terminated.
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
            EGL14.eglDestroyContext(eglDisplay, eglContext)
            EGL14.eglReleaseThread()
            EGL14.eglTerminate(eglDisplay)
        }
        eglDisplay = EGL14.EGL_NO_DISPLAY
        eglContext = EGL14.EGL_NO_CONTEXT
        eglConfig = null
    }

    companion object {
        const val FLAG_RECORDABLE = 1
        const val FLAG_TRY_GLES3 = 2
        private const val EGL_RECORDABLE_ANDROID = 0x3142
    }
}
