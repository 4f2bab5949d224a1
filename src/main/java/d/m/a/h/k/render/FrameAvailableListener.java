/*
 * Receives SurfaceTexture frame-available events for a renderer. Its handler only null-checks the
 * renderer and does nothing with the frame.
 */
package d.m.a.h.k.render;

import android.graphics.SurfaceTexture;

import kotlin.jvm.internal.Intrinsics;

public final class FrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
    public final GPUImageRenderer owner;

    public FrameAvailableListener(GPUImageRenderer renderer) {
        this.owner = renderer;
    }

    @Override
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
    }
}
