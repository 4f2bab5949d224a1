/*
 * Sets up an offscreen EGL rendering context in the constructor. It initialises the default
 * display, picks a matching config, creates a context and a width x height pbuffer surface, then
 * makes them current on the calling thread. The renderer and bitmap fields are stored for use by
 * other code.
 */
package d.m.a.h.k.render.egl;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class EglContextHolder {
    public GLSurfaceView.Renderer renderer;
    public Bitmap bitmap;
    public EGL10 egl;
    public EGLConfig config;
    public EGLConfig[] configs;
    public EGLContext eglContext;
    public EGLDisplay display;
    public EGLSurface surface;
    public GL10 gl;
    public int height;
    public String threadName;
    public int width;

    public EglContextHolder(int width, int height) {
        this.width = width;
        this.height = height;
        // eglInitialize writes the major and minor version into this array.
        int[] version = new int[2];
        // Pbuffer surface of width x height
        int[] surfaceAttributes = {12375, width, 12374, height, 12344};
        EGL10 egl10 = this.egl = (EGL10) EGLContext.getEGL();
        this.display = egl10.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl10.eglInitialize(this.display, version);
        // RGBA8888, no depth or stencil buffer, OpenGL ES 2 renderable
        int[] configAttributes = {12325, 0, 12326, 0, 12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344};
        int[] configCount = new int[1];
        // A two-pass query: the first call, with a null array, only counts the matching configs,
        // and the second fills an array of that size. If the count is zero the array is empty, and
        // reading configs[0] throws.
        egl10.eglChooseConfig(this.display, configAttributes, null, 0, configCount);
        int count = configCount[0];
        this.configs = new EGLConfig[count];
        egl10.eglChooseConfig(this.display, configAttributes, this.configs, count, configCount);
        // The first matching config is used for both the context and the surface, so the two are
        // compatible.
        this.config = this.configs[0];
        // EGL_NO_CONTEXT means no other context shares objects with this one.
        this.eglContext = egl10.eglCreateContext(this.display, this.config, EGL10.EGL_NO_CONTEXT, new int[]{12440, 2, 12344});
        this.surface = egl10.eglCreatePbufferSurface(this.display, this.config, surfaceAttributes);
        // Uses the pbuffer as both the draw and read surface, which binds the context to the
        // constructing thread.
        egl10.eglMakeCurrent(this.display, this.surface, this.surface, this.eglContext);
        this.gl = (GL10) this.eglContext.getGL();
        // The context is current only on this thread, so its name is recorded here.
        this.threadName = Thread.currentThread().getName();
    }
}
