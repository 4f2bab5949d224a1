/*
 * Uploads a bitmap into the renderer's image texture on the GL thread. It then records the source
 * size and has the renderer recompute its vertices. The first upload creates and configures the
 * texture, and later uploads overwrite it in place. An odd-width source is first copied into a
 * bitmap of even width.
 */
package d.m.a.h.k.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapUploadTask implements Runnable {
    public final Bitmap bitmap;
    public final GPUImageRenderer owner;
    public final boolean recycleBitmap;

    public BitmapUploadTask(Bitmap bitmap, GPUImageRenderer renderer, boolean recycleBitmap) {
        this.bitmap = bitmap;
        this.owner = renderer;
        this.recycleBitmap = recycleBitmap;
    }

    @Override
    public final void run() {
        Bitmap uploadBitmap;
        Bitmap source = this.bitmap;
        GPUImageRenderer renderer = this.owner;
        boolean recycle = this.recycleBitmap;
        Intrinsics.checkNotNullParameter(renderer, "this$0");
        int width = source.getWidth();
        Bitmap paddedBitmap = null;
        // Odd widths are padded by one transparent column
        if (width % 2 == 1) {
            paddedBitmap = Bitmap.createBitmap(source.getWidth() + 1, source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(paddedBitmap);
            // Matching the density stops drawBitmap from rescaling the source, so pixels copy one
            // to one.
            canvas.setDensity(source.getDensity());
            canvas.drawARGB(0, 0, 0, 0);
            canvas.drawBitmap(source, 0.0f, 0.0f, null);
        }
        if (paddedBitmap == null) {
            uploadBitmap = source;
        } else {
            uploadBitmap = paddedBitmap;
        }
        int[] textures = {renderer.imageTextureId};
        Intrinsics.checkNotNullParameter(uploadBitmap, "img");
        // An id of -1 means no texture exists yet, so one is generated, configured and sized from
        // this bitmap. Otherwise the existing texture gets a sub-image update, which has to fit
        // within the size it was first given.
        if (textures[0] == -1) {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(3553, textures[0]);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLUtils.texImage2D(3553, 0, uploadBitmap, 0);
        } else {
            GLES20.glBindTexture(3553, textures[0]);
            GLUtils.texSubImage2D(3553, 0, 0, 0, uploadBitmap);
        }
        // When padding happened, this recycles the padded copy and not the caller's bitmap; the
        // caller's source is recycled only when no padding was needed.
        if (recycle) {
            uploadBitmap.recycle();
        }
        renderer.imageTextureId = textures[0];
        if (paddedBitmap != null) {
            paddedBitmap.recycle();
        }
        // The size is taken from the source so that the extra padding column is not counted.
        renderer.imageWidth = source.getWidth();
        renderer.imageHeight = source.getHeight();
        renderer.calculateVertices();
    }
}
