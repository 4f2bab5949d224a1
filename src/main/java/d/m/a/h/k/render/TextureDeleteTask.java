/*
 * Deletes the renderer's current image texture on the GL thread and sets the stored id to the
 * renderer's noTextureId.
 */
package d.m.a.h.k.render;

import android.opengl.GLES20;

import kotlin.jvm.internal.Intrinsics;

public final class TextureDeleteTask implements Runnable {
    public final GPUImageRenderer owner;

    public TextureDeleteTask(GPUImageRenderer renderer) {
        this.owner = renderer;
    }

    @Override
    public final void run() {
        GPUImageRenderer renderer = this.owner;
        int textureId = renderer.imageTextureId;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        // The one-element array matches the array form glDeleteTextures expects.
        int[] textures = {textureId};
        GLES20.glDeleteTextures(1, textures, 0);
        renderer.imageTextureId = renderer.noTextureId;
    }
}
