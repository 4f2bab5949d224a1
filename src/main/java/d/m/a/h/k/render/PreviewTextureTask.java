/*
 * Copies the pixels held in the renderer's pixel buffer into the renderer's image texture, on the
 * GL thread. A missing texture is created and sized from the preview size, while an existing one
 * is overwritten in place. Vertices are recomputed only when the preview size differs from the
 * stored image size.
 */
package d.m.a.h.k.render;

import android.hardware.Camera;
import android.opengl.GLES20;

import java.nio.IntBuffer;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewTextureTask implements Runnable {
    public final GPUImageRenderer owner;
    public final Camera.Size previewSize;

    public PreviewTextureTask(GPUImageRenderer renderer, Camera.Size size) {
        this.owner = renderer;
        this.previewSize = size;
    }

    @Override
    public final void run() {
        GPUImageRenderer renderer = this.owner;
        Camera.Size size = this.previewSize;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        IntBuffer intBuffer = renderer.pixelBuffer;
        Intrinsics.checkNotNullExpressionValue(size, "previewSize");
        // The one-element array lets glGenTextures write the new id back; -1 means no texture has
        // been created yet.
        int[] textures = {renderer.imageTextureId};
        Intrinsics.checkNotNullParameter(size, "size");
        if (textures[0] == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // Both the allocation and later sub-image updates read a full width x height frame
            // from the pixel buffer, so it must hold at least that much data.
            GLES20.glTexImage2D(3553, 0, 6408, size.width, size.height, 0, 6408, 5121, intBuffer);
        } else {
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexSubImage2D(3553, 0, 0, 0, size.width, size.height, 6408, 5121, intBuffer);
        }
        renderer.imageTextureId = textures[0];
        // For example, going from 640x480 to 1280x720 stores the new size and recomputes vertices,
        // while a repeated 640x480 frame skips this step.
        if (renderer.imageWidth != size.width || renderer.imageHeight != size.height) {
            renderer.imageWidth = size.width;
            renderer.imageHeight = size.height;
            renderer.calculateVertices();
        }
    }
}
