package com.cs.bd.jaltanor.core.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.IntBuffer;

import d.m.a.h.k.render.FilterSwitchTask;
import d.m.a.h.k.render.GPUImageFilter;
import d.m.a.h.k.render.GPUImageRenderer;
import d.m.a.h.k.render.LockNotifyTask;
import d.m.a.h.k.render.egl.EglContextHolder;

/**
 * Shows a bitmap through a GPUImageFilter: owns the renderer, hands it to a GLSurfaceView, and
 * renders the filtered bitmap offscreen (EglContextHolder pbuffer) for results.
 */
public class ArtGPUImage {

    public enum ScaleType {CENTER_INSIDE, CENTER_CROP}

    public final Context context;
    public GPUImageFilter filter;
    private final GPUImageRenderer renderer;
    private GLSurfaceView glSurfaceView;
    private Bitmap bitmap;
    private ScaleType scaleType = ScaleType.CENTER_CROP;

    public ArtGPUImage(Context context) {
        this.context = context;
        this.filter = new GPUImageFilter();
        this.renderer = new GPUImageRenderer(filter);
    }

    public GPUImageRenderer getRenderer() {
        return renderer;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        renderer.setScaleType(scaleType);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Keeps the bitmap that results are rendered from; null drops it. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Applies the scale type to the renderer's quad before a surface shows it. */
    public void prepare() {
        renderer.setScaleType(scaleType);
        renderer.calculateVertices();
    }

    public void setSurfaceView(GLSurfaceView view) {
        setGLSurfaceView(view);
    }

    public void setGLSurfaceView(GLSurfaceView view) {
        glSurfaceView = view;
        view.setEGLContextClientVersion(2);
        view.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        view.setRenderer(renderer);
        view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        view.requestRender();
    }

    public void requestRender() {
        if (glSurfaceView != null) {
            glSurfaceView.requestRender();
        }
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        renderer.runOnDraw(new FilterSwitchTask(renderer, filter));
        requestRender();
    }

    /** Shows the bitmap: keeps it and uploads it to the renderer. */
    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
        renderer.setImage(bitmap, false);
        requestRender();
    }

    public void deleteImage() {
        renderer.queueImageRefresh();
        bitmap = null;
        requestRender();
    }

    public void release() {
        deleteImage();
    }

    public Bitmap getResultBitmap() {
        return getBitmapWithFilterApplied();
    }

    public Bitmap getBitmapWithFilterApplied() {
        return bitmap == null ? null : getBitmapWithFilterApplied(bitmap);
    }

    /**
     * Renders bitmap through the current filter on an offscreen pbuffer of its size and reads the
     * pixels back. A filter shown on a surface is first torn down on its GL thread (LockNotifyTask),
     * then set up again afterwards.
     */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        if (glSurfaceView != null) {
            renderer.queueImageRefresh();
            Object lock = filter;
            synchronized (lock) {
                renderer.runOnDraw(new LockNotifyTask(lock, this));
                requestRender();
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        GPUImageRenderer offscreen = new GPUImageRenderer(filter);
        offscreen.setScaleType(scaleType);
        EglContextHolder holder = new EglContextHolder(width, height);
        holder.renderer = offscreen;
        offscreen.onSurfaceCreated(holder.gl, holder.config);
        offscreen.onSurfaceChanged(holder.gl, width, height);
        offscreen.setImage(bitmap, false);
        offscreen.onDrawFrame(holder.gl);
        IntBuffer pixels = IntBuffer.allocate(width * height);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        int[] rgba = pixels.array();
        int[] argb = new int[rgba.length];
        // GL rows run bottom-up and hold ABGR words; bitmaps run top-down in ARGB.
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = rgba[y * width + x];
                argb[(height - 1 - y) * width + x] =
                        (c & 0xff00ff00) | ((c & 0x00ff0000) >> 16) | ((c & 0x000000ff) << 16);
            }
        }
        Bitmap result = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        filter.destroy();
        holder.egl.eglMakeCurrent(holder.display, javax.microedition.khronos.egl.EGL10.EGL_NO_SURFACE,
                javax.microedition.khronos.egl.EGL10.EGL_NO_SURFACE, javax.microedition.khronos.egl.EGL10.EGL_NO_CONTEXT);
        holder.egl.eglDestroySurface(holder.display, holder.surface);
        holder.egl.eglDestroyContext(holder.display, holder.eglContext);
        holder.egl.eglTerminate(holder.display);
        if (glSurfaceView != null) {
            renderer.runOnDraw(new FilterSwitchTask(renderer, filter));
            if (this.bitmap != null) {
                renderer.setImage(this.bitmap, false);
            }
            requestRender();
        }
        return result;
    }
}
