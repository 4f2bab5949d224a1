/*
 * Renders a fixed-rate video by drawing the filter group once per frame into the encoder's EGL
 * surface on a background thread. Worker prepares the encoder and sets the filter group up at the
 * output size. For each frame it drains ready output, draws, reports progress and swaps buffers
 * with a timestamp; afterwards it flushes, releases and reports success. A failed preparation or
 * an IOException releases the encoder and reports an error.
 */
package app.video.export.encoder

import android.opengl.EGL14
import android.opengl.EGLExt
import android.opengl.GLES20
import d.m.a.h.k.render.GPUImageFilterGroup
import java.io.IOException
import java.lang.ref.WeakReference

class FilterVideoEncoder constructor(duration: Long, filterGroup: GPUImageFilterGroup,
        dstPath: String, dstWidth: Int,
        dstHeight: Int, durationSecond: Float,
        callback: VideoEncoder.Callback) :
        VideoEncoder(dstPath, dstWidth, dstHeight, filterGroup, durationSecond, callback) {

    var durationMs: Long = duration;
    var frameCount: Int;
    var encodeCallback: VideoEncoder.Callback;

    inner class Worker(reference: WeakReference<FilterVideoEncoder>) : Thread() {
        var maker: FilterVideoEncoder? = reference.get();

        override fun run() {
            try {
                sRunning = true;
                maker?.let {
                    if (it.prepareEncoder(false, 0)) {
                        it.filterGroup.init();
                        it.filterGroup.onOutputSizeChanged(it.dstWidth, it.dstHeight);
                        val frameCount = it.frameCount;
                        for (i in 1..frameCount) {
                            it.drain(false);
                            // Frame i sits at i × 33,333,333 ns, about 1/30 s apart; frame 1
                            // becomes 33 ms once the float division is truncated.
                            val presentationTimeNanoSe = i * 33333333L;
                            val presentationTimeMills = (presentationTimeNanoSe / 1000000f).toLong();
                            GLES20.glClear(16640);
                            it.filterGroup.drawFrame(0, it.cubeBuffer, it.textureBuffer,
                                    presentationTimeMills);
                            // Progress is a percentage of durationMs: for 2500 ms, the last of 75
                            // frames lands at 2500 ms after float rounding and reports 100.
                            it.callback?.onProgress(
                                    presentationTimeMills * 100f / it.durationMs, it.durationMs);
                            it.eglWindow?.let {
                                EGLExt.eglPresentationTimeANDROID(it.eglCore.eglDisplay, it.eglSurface,
                                        presentationTimeNanoSe)
                            }
                            it.eglWindow?.let {
                                EGL14.eglSwapBuffers(it.eglCore.eglDisplay, it.eglSurface)
                            }
                        }
                        // The end-of-stream drain has to run before release, because release stops
                        // and releases the muxer.
                        it.drain(true);
                        it.release();
                        it.callback?.onSuccess(it.dstFile)
                    } else {
                        it.release();
                        it.callback?.onProgress(1f, it.durationMs);
                        it.callback?.onError();
                    };
                };
            } catch (e: IOException) {
                e.printStackTrace();
                maker?.callback?.onError();
                maker?.release();
            };
        }
    }

    companion object {
        @JvmField
        var sRunning = false;
    }

    init {
        // Thirty frames per second of the duration, truncated: 2500 ms gives 2.5 × 30 = 75 frames,
        // and 1010 ms gives 30.3, so 30.
        frameCount = ((this.durationMs / 1000.0f) * 30).toInt();
        encodeCallback = callback;
    }
}
