/*
 * Uploads a bitmap as the filter's input texture on the GL thread, using texture unit 3, and
 * stores the new id on the filter. Once an id is set, later runs do nothing.
 */
package d.m.a.h.k.render.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapTextureTask implements Runnable {
    public final Bitmap bitmap;
    public final BitmapInputFilter owner;

    public BitmapTextureTask(BitmapInputFilter filter, Bitmap bitmap) {
        this.owner = filter;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        BitmapInputFilter filter = this.owner;
        Bitmap bitmap = this.bitmap;
        Intrinsics.checkNotNullParameter(filter, "this$0");
        // The upload runs only when no texture exists yet and the bitmap is present and not
        // recycled. An existing id makes the task a no-op, so a new bitmap is not uploaded until
        // inputTextureId is -1 again.
        if (filter.inputTextureId == -1 && bitmap != null && !bitmap.isRecycled()) {
            // Texture unit 3
            GLES20.glActiveTexture(33987);
            Intrinsics.checkNotNullParameter(bitmap, "img");
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            // Uploads mipmap level 0 with no border; the texture takes the bitmap's size.
            GLUtils.texImage2D(3553, 0, bitmap, 0);
            filter.inputTextureId = textures[0];
        }
    }
}
