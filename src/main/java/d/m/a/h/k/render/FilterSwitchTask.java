/*
 * Replaces the renderer's active filter. It destroys the old filter, initialises the new one,
 * makes the new program current and passes it the surface size.
 */
package d.m.a.h.k.render;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

public final class FilterSwitchTask implements Runnable {
    public final GPUImageFilter filter;
    public final GPUImageRenderer owner;

    public FilterSwitchTask(GPUImageRenderer renderer, GPUImageFilter filter) {
        this.owner = renderer;
        this.filter = filter;
    }

    @Override
    public final void run() {
        GPUImageRenderer renderer = this.owner;
        GPUImageFilter filter = this.filter;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        GPUImageFilter previousFilter = renderer.gpuFilter;
        // The new filter is installed before the old one is destroyed, so the renderer field never
        // points at the destroyed filter.
        renderer.gpuFilter = filter;
        previousFilter.destroy();
        renderer.gpuFilter.init();
        GLES20.glUseProgram(renderer.gpuFilter.getProgramId());
        // Passing the current surface size right away means the new filter does not have to wait
        // for the next size change.
        renderer.gpuFilter.onOutputSizeChanged(renderer.surfaceWidth, renderer.surfaceHeight);
    }
}
